/*
 * Integer identifiers of XML resources, which must match the packaged files they name.
 */
package com.lorvatia.font.editor;

public final class XmlResources {
    public static final int changelog = 0x7f040000;
    public static final int mimetypes = 0x7f040001;
    public static final int preferences = 0x7f040002;
}
