/*
 * Builds a person JSON object with a nested address object, a tag array and a phone table, then
 * prints the assembled text.
 */
import jmlv.org.jbuilder.JBuilder;

public class Example {

    public static void main(String[] args){
        JBuilder address=new JBuilder();
        address.add("city","Lima");

        JBuilder person=new JBuilder();
        person.add("name","Ana");
        person.add("age",30);
        person.add("address",address);
        person.add("tags",new String[]{"admin","dev"});
        // The first row names the columns and each later row becomes one object, so this yields
        // two phone entries keyed by type and number.
        person.add("phones",new String[][]{{"type","number"},{"home","555-1234"},{"work","555-9876"}});

        System.out.println(person.getJBuilder());
    }
}
