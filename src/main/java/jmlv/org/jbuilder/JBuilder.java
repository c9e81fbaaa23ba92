/*
 * Builds a JSON object as text by appending one "name": value member per add call to a single
 * growing string. Each overload escapes the key, renders its value (strings, numbers, nested
 * builders, arrays, or a table of rows) and picks the separator from whether any member was added
 * before. getJBuilder wraps the collected members in braces, so nested builders are embedded as
 * finished text. Calls may come in any order, and members appear in call order.
 */
package jmlv.org.jbuilder;

public class JBuilder {

    /**
     * Holds the members without the outer braces; an empty string means no member has been added
     * yet, which every add uses to decide between a leading space and a comma.
     */
    private String body = "";

    public JBuilder() {}

    public void add(String name,String value){
        name=escape(name);
        value=escape(value);
        if(body.equals("")) {
            String tmp = "";
            tmp = " \"" + name + "\": " + "\"" + value + "\"";
            body += tmp;
        }else {
            String tmp = "";
            tmp = ",\"" + name + "\": " + "\"" + value + "\"";
            body += tmp;
        }
    }

    /**
     * The number is put inside quotes, so add("n", 5) appends "n": "5", a JSON string rather than
     * a number.
     */
    public void add(String name,int value){
        name=escape(name);
        if(body.equals("")){
            String tmp="";
            tmp=" \""+name+"\": "+"\""+value+"\"";
            body+=tmp;
        }else{
            String tmp="";
            tmp=",\""+name+"\": "+"\""+value+"\"";
            body+=tmp;
        }
    }

    /**
     * The nested builder is rendered at this call, so members added to it afterwards do not appear
     * here.
     */
    public void add(String name,JBuilder value){
        name=escape(name);
        if(body.equals("")){
            String tmp="";
            tmp=" \""+name+"\": "+value.getJBuilder();
            body+=tmp;
        }else{
            String tmp="";
            tmp=",\""+name+"\": "+value.getJBuilder();
            body+=tmp;
        }
    }

    /**
     * As with the int overload, the value is quoted; 1.5 becomes "1.5" in the output.
     */
    public void add(String name,double value){
        name=escape(name);
        if(body.equals("")){
            String tmp="";
            tmp=" \""+name+"\": "+"\""+value+"\"";
            body+=tmp;
        }else{
            String tmp="";
            tmp=",\""+name+"\": "+"\""+value+"\"";
            body+=tmp;
        }
    }
    /**
     * An empty array yields []; otherwise each element is followed by a comma, or by the closing
     * bracket if it is the last, so {"a","b"} gives ["a","b"].
     */
    public void add(String name,String[] value){
        name=escape(name);
        String array=value.length==0?"[]":"[";
        for(int i=0;i<value.length;i++){
            if(i==value.length-1){
                array+="\""+escape(value[i])+"\""+"]";
            }else{
                array+="\""+escape(value[i])+"\""+",";
            }
        }
        if(body.equals("")){
            String tmp="";
            tmp=" \""+name+"\":"+array;
            body+=tmp;
        }else{
            String tmp="";
            tmp=",\""+name+"\":"+array;
            body+=tmp;
        }
    }

    /**
     * Elements are written unquoted, unlike the scalar int overload; {1,2} gives [1,2].
     */
    public void add(String name,int[] value){
        name=escape(name);
        String array=value.length==0?"[]":"[";
        for(int i=0;i<value.length;i++){
            if(i==value.length-1){
                array+=value[i]+"]";
            }else{
                array+=value[i]+",";
            }

        }
        if(body.equals("")){
            String tmp="";
            tmp=" \""+name+"\":"+array;
            body+=tmp;
        }else{
            String tmp="";
            tmp=",\""+name+"\":"+array;
            body+=tmp;
        }

    }

    /**
     * Each element is rendered through getJBuilder at this call, giving an array of objects.
     */
    public void add(String name,JBuilder[] value){
        name=escape(name);
        String array=value.length==0?"[]":"[";
        for(int i=0;i<value.length;i++){
            if(i==value.length-1){
                array+=value[i].getJBuilder()+"]";
            }else{
                array+=value[i].getJBuilder()+",";
            }
        }
        if(body.equals("")){
            String tmp="";
            tmp=" \""+name+"\":"+array;
            body+=tmp;
        }else{
            String tmp="";
            tmp=",\""+name+"\":"+array;
            body+=tmp;
        }
    }

    public void add(String name,double[] value){
        name=escape(name);
        String array=value.length==0?"[]":"[";
        for(int i=0;i<value.length;i++){
            if(i==value.length-1){
                array+=value[i]+"]";
            }else{
                array+=value[i]+",";
            }

        }
        if(body.equals("")){
            String tmp="";
            tmp=" \""+name+"\":"+array;
            body+=tmp;
        }else{
            String tmp="";
            tmp=",\""+name+"\":"+array;
            body+=tmp;
        }

    }

    // The first row holds the keys; each following row becomes one object of the array.
    public void add(String name,String[][] value){
        name=escape(name);

        String json="[";
        if(body.equals("")){
            String tmp="";
            tmp=" \""+name+"\":";
            body+=tmp;
        }else{
            String tmp="";
            tmp=",\""+name+"\":";
            body+=tmp;
        }

        // The column count is always read from row 1, for every data row.
        for(int i=1;i<value.length;i++){
            for(int j=0;j<value[1].length;j++){
                // With two columns, column 0 opens the object and column 1 closes it: keys
                // {"a","b"} and row {"1","2"} give {"a":"1","b":"2"}.
                if(value[1].length==2){
                    if(j==0){
                        json+="{"+"\""+escape(value[0][j])+"\":"+"\""+escape(value[i][j])+"\"";
                    }
                    if(j==value[1].length-1){
                        json+=","+"\""+escape(value[0][j])+"\":"+"\""+escape(value[i][j])+"\"}";
                    }
                }else{
                    if(j==0){
                        // A single-column row opens and closes its object in this one step.
                        json+="{"+"\""+escape(value[0][j])+"\":"+"\""+escape(value[i][j])+"\""+(value[1].length==1?"}":"");
                    }
                    if(j<value[1].length-1){
                        if(j!=0)
                            json+=","+"\""+escape(value[0][j])+"\":"+"\""+escape(value[i][j])+"\"";
                    }
                    if(j!=0&&j==value[1].length-1){
                        json+=","+"\""+escape(value[0][j])+"\":"+"\""+escape(value[i][j])+"\"}";
                    }
                }

            }
            // Rows other than the last are flushed with a comma, and json is reset so the opening
            // bracket is written only once.
            if(i<value.length-1){
                body+=json+","+"      ";
                json="";
            }
            if(i==value.length-1){
                body+=json+"]";
            }
        }
        // With no data rows the loops add nothing, so an empty array is written after the key.
        if(value.length<2){
            body+="[]";
        }
    }

    public String getJBuilder(){
        return "{"+body+"}";
    }

    private static String escape(String text){
        String escaped="";
        for(char c:String.valueOf(text).toCharArray()){
            if(c=='"'||c=='\\'){
                escaped+="\\"+c;
            }else if(c<' '){
                escaped+=String.format("\\u%04x",(int)c);
            }else{
                escaped+=c;
            }
        }
        return escaped;
    }
}
