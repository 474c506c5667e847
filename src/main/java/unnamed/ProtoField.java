/*
 * Annotation giving a field its tag number and an iz1 integer encoding, which is DEFAULT unless
 * set.
 */
package unnamed;

public @interface ProtoField {
    int tag();

    iz1 intEncoding() default iz1.DEFAULT;
}
