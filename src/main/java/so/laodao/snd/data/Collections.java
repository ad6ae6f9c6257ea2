/*
 * Declares an empty class with no fields or methods; its simple name matches
 * java.util.Collections, so a file using both needs a fully qualified name.
 */
package so.laodao.snd.data;


public class Collections {
}
