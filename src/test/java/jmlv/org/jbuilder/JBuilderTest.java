package jmlv.org.jbuilder;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class JBuilderTest {

    @Test
    void scalarFields(){
        JBuilder json=new JBuilder();
        json.add("name","Ana");
        json.add("age",30);
        json.add("height",1.65);
        json.add("say \"hi\"","a\\b\nc");
        assertEquals("{ \"name\": \"Ana\",\"age\": \"30\",\"height\": \"1.65\",\"say \\\"hi\\\"\": \"a\\\\b\\u000ac\"}",
                json.getJBuilder());
    }

    @Test
    void nestedBuilder(){
        JBuilder address=new JBuilder();
        address.add("city","Lima");
        JBuilder json=new JBuilder();
        json.add("address",address);
        assertEquals("{ \"address\": { \"city\": \"Lima\"}}",json.getJBuilder());
    }

    @Test
    void valueArrays(){
        JBuilder json=new JBuilder();
        json.add("tags",new String[]{"a","b"});
        json.add("ids",new int[]{1,2});
        json.add("scores",new double[]{1.5,2.0});
        json.add("quoted",new String[]{"\""});
        json.add("noTags",new String[0]);
        json.add("noIds",new int[0]);
        json.add("noScores",new double[0]);
        assertEquals("{ \"tags\":[\"a\",\"b\"],\"ids\":[1,2],\"scores\":[1.5,2.0],\"quoted\":[\"\\\"\"]"
                +",\"noTags\":[],\"noIds\":[],\"noScores\":[]}",json.getJBuilder());
    }

    @Test
    void arrayOfObjects(){
        JBuilder first=new JBuilder();
        first.add("id",1);
        JBuilder second=new JBuilder();
        second.add("id",2);
        JBuilder json=new JBuilder();
        json.add("items",new JBuilder[]{first,second});
        json.add("none",new JBuilder[0]);
        assertEquals("{ \"items\":[{ \"id\": \"1\"},{ \"id\": \"2\"}],\"none\":[]}",json.getJBuilder());
    }

    @Test
    void tableOfTwoColumns(){
        JBuilder json=new JBuilder();
        json.add("phones",new String[][]{{"type","number"},{"home","555"},{"work","777"}});
        assertEquals("{ \"phones\":[{\"type\":\"home\",\"number\":\"555\"},      {\"type\":\"work\",\"number\":\"777\"}]}",
                json.getJBuilder());
    }

    @Test
    void tableOfOneColumnOrNoRows(){
        JBuilder json=new JBuilder();
        json.add("names",new String[][]{{"name"},{"A\"na"}});
        json.add("none",new String[][]{{"name"}});
        assertEquals("{ \"names\":[{\"name\":\"A\\\"na\"}],\"none\":[]}",json.getJBuilder());
    }

    @Test
    void tableOfThreeColumns(){
        JBuilder json=new JBuilder();
        json.add("name","Ana");
        json.add("rows",new String[][]{{"a","b","c"},{"1","2","3"},{"4","5","6"}});
        assertEquals("{ \"name\": \"Ana\",\"rows\":[{\"a\":\"1\",\"b\":\"2\",\"c\":\"3\"},      {\"a\":\"4\",\"b\":\"5\",\"c\":\"6\"}]}",
                json.getJBuilder());
    }
}
