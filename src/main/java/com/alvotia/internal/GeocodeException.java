/*
 * Defines a checked exception that keeps its message in its own field and returns it from
 * getMessage. Its two concrete subclasses prefix their text with "Geocode Exception: ". One takes
 * a detail string, and the other uses a fixed text saying the geocoder is unavailable.
 */
package com.alvotia.internal;

public abstract class GeocodeException extends Exception
{
    public static final class GeocodeFailedException extends GeocodeException
    {

        public GeocodeFailedException(String s)
        {
            super("Geocode Exception: " + s, 0);
        }
    }


    public static final class GeocoderUnavailableException extends GeocodeException
    {

        public GeocoderUnavailableException()
        {
            super("Geocode Exception: Geocoder is not available on the device", 0);
        }
    }


    public final String message;

    @Override
    public final String getMessage()
    {
        return message;
    }

    public GeocodeException(String s)
    {
        super(s);
        message = s;
    }

    /**
     * The int argument is ignored, and the call delegates to the one-argument constructor.
     */
    public GeocodeException(String s, int unused)
    {
        this(s);
    }
}
