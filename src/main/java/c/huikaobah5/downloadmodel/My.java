/*
 * Declares an empty public class with no fields or methods.
 */
package c.huikaobah5.downloadmodel;

public class My {
}
