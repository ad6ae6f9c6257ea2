/*
 * Mutable holder of an int id and two strings, each reached only through a getter/setter pair
 * whose name (ID, C_Name, C_NickName) differs from its private field.
 */
package event;

public class CompanyBrief {

    public int getID() {
        return id;
    }

    public void setID(int id) {
        this.id = id;
    }

    public String getC_Name() {
        return cName;
    }

    public void setC_Name(String cName) {
        this.cName = cName;
    }

    public String getC_NickName() {
        return cNickName;
    }

    public void setC_NickName(String cNickName) {
        this.cNickName = cNickName;
    }

    private int id;
    private String cName;
    private String cNickName;
}
