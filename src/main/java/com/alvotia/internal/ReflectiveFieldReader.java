/*
 * Fills eleven string fields, one per catalog field name, while each instance is constructed.
 */
package com.alvotia.internal;

/*
* Lee por reflexión campos estáticos de tipo String de una clase cuyo nombre se resuelve en
* tiempo de ejecución; devuelve null si la lectura falla.
* */
public final class ReflectiveFieldReader {

    /**
     * Each initializer repeats the Class.forName lookup, so eleven reflective lookups run per
     * instance.
     */
    public final String osName = readStaticField(LazyStringCatalog.osNameField());
    public final String osVersion = readStaticField(LazyStringCatalog.osVersionField());
    public final String osBuild = readStaticField(LazyStringCatalog.osBuildField());
    public final String osArch = readStaticField(LazyStringCatalog.osArchField());
    public final String osModel = readStaticField(LazyStringCatalog.osModelField());
    public final String osBrand = readStaticField(LazyStringCatalog.osBrandField());
    public final String osDevice = readStaticField(LazyStringCatalog.osDeviceField());
    public final String osProduct = readStaticField(LazyStringCatalog.osProductField());
    public final String osHost = readStaticField(LazyStringCatalog.osHostField());
    public final String osUser = readStaticField(LazyStringCatalog.osUserField());
    public final String osTags = readStaticField(LazyStringCatalog.osTagsField());

    /**
     * getField finds only public fields, and get(null) reads a static value. Any failure gives
     * null: a missing class, a missing field, a non-static field, or a value that is not a String
     * and fails the cast. Catching Throwable also hides errors such as linkage failures.
     */
    public static String readStaticField(String fieldName) {
        try {
            return (String) Class.forName(LazyStringCatalog.reflectedClassName.getValue())
                    .getField(fieldName).get(null);
        } catch (Throwable e) {
            return null;
        }
    }
}
