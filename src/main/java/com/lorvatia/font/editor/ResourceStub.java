/*
 * Declares an empty final class with no members.
 */
package com.lorvatia.font.editor;

public final class ResourceStub {
}
