/*
 * Declares an empty class with no fields, constructors or methods.
 */
package so.laodao.snd.util;

public class EmptyMarker {
}
