package com.alvotia.internal;

/**
 * The properties mapper that EventBuilder holds; build maps the event's properties itself.
 */
public final class PropertiesMapper {
}
