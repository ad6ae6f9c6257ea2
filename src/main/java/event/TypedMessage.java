/*
 * Pairs an int type with a message string; the only constructor requires both, and the setters can
 * replace either afterwards.
 */
package event;

public class TypedMessage {
    public TypedMessage(int type , String message){
        this.type = type;
        this.message = message;
    }

    int type;
    String message;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
