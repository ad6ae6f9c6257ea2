/*
 * Keeps one uid, key and role in public static fields shared across the whole process; the
 * accessors only wrap them, and before any set they read 0, null and 0.
 */
package so.laodao.snd.entity;

/**
 * 用于记录账号的信息，方便更新使用
 * <p>
 * 存储为静态变量以及静态引用
 */
public class LoginData {
    public static int uid;

    public static int getUid() {
        return uid;
    }

    public static void setUid(int iuid) {
        uid = iuid;
    }

    public static String key;

    public static String getKey() {
        return key;
    }

    public static void setKey(String skey) {
        key = skey;
    }

    public static int role;

    public static int getRole() {
        return role;
    }

    public static void setRole(int irole) {
        role = irole;
    }

}
