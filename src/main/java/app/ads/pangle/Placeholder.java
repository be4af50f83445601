/*
 * Empty class with no fields or methods.
 */
package app.ads.pangle;

public class Placeholder {
}
