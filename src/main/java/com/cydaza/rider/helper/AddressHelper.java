/*
 * Turns coordinates into Android Address objects and search text into address candidates, using
 * the device Geocoder first and Google's Geocoding and Places web services as fallback and for
 * search. Reverse lookups go from getAddress to the device geocoder and, if that yields nothing,
 * to getAddressFromGoogle; forward and autocomplete searches build a query URL, fetch JSON with a
 * blocking OkHttp call and parse the results through parseAddressDetails or parsePlaces. All
 * methods are static and share no mutable state, and each request creates its own client with the
 * same timeouts. Network and JSON failures are logged and turned into empty arrays, empty
 * addresses or null rather than thrown, and since calls block they belong off the main thread, as
 * GeoCodeIntentService runs them.
 */
package com.cydaza.rider.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import com.cydaza.rider.io.CydazaAddress;
import com.cydaza.rider.io.Point;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class AddressHelper {

	/**
	 * Combined with TYPE_AUTOCOMPLETE or TYPE_DETAIL and OUT_JSON to form the Places endpoints,
	 * e.g. base plus "/autocomplete" plus "/json"; the geocoding URLs are written out in full in
	 * their own builder methods.
	 */
	private static final String PLACES_API_BASE = "https://maps.googleapis.com/maps/api/place";
	private static final String GEOCODE_API_BASE = "http://maps.googleapis.com/maps/api/geocode";
	private static final String TYPE_AUTOCOMPLETE = "/autocomplete";
	private static final String TYPE_DETAIL = "/details";
	private static final String TYPE_TEXT_SEARCH = "/textsearch";

	private static final String OUT_JSON = "/json";

	/**
	 * Asks the device geocoder for at most one match and is also the minimum list size accepted,
	 * so only the first entry is ever used.
	 */
	private static final int MAX_RESULTS = 1;
	/**
	 * In seconds; applied as both connect and read timeout on every OkHttp client created below.
	 */
	private static final int CONNECT_TIMEOUT = 25;
	private static final int READ_TIMEOUT = CONNECT_TIMEOUT;

	/**
	 * Sent only with the Places autocomplete and details requests; the geocoding URLs carry no key
	 * parameter.
	 */
	private static final String API_KEY = "YOUR_GOOGLE_API_KEY";

	/**
	 * Private so the class is used only through its static methods.
	 */
	private AddressHelper(){

	}

    /**
     * Retrieves the address for a given point.
     * We will use the default Android Geocoder. If it can't obtain it, it will perform
     * a request to Google's GeoCoder Web Service.
     *
     * @param point The point to reverse search
     * @return The address for the given point
     */
    public static Address getAddress(@NonNull Context context, @NonNull Point point) {
        Address address = getAddressFromDefaultGeoCoder(context, point);

        // If we don't have a Locality set, set the Admin area if present
        if(address != null && TextUtils.isEmpty(address.getLocality())) {
            // Runs only on device geocoder results; if SubAdminArea is also null, Locality stays
            // null.
            address.setLocality(address.getSubAdminArea());
        }

        // Reached when the device geocoder returned nothing or failed; the Google path always
        // returns an Address, possibly with no fields set, so getAddress never returns null.
        if(address == null) {
            address = getAddressFromGoogle(point);
        }

        return address;
    }

    /**
     *  Tries to get an Address from the default android GeoCoder
     * @param point The point to reverse search
     * @return null | The address if found
     */
    @Nullable
    private static Address getAddressFromDefaultGeoCoder(@NonNull Context context, @NonNull Point point) {
        List<Address> addresses = new ArrayList<>();
        Geocoder geoCoder = new Geocoder(context, Locale.getDefault());
        try {
            // An IOException here leaves addresses as the empty list, so the method returns null
            // and the caller falls back to Google.
            addresses = geoCoder.getFromLocation(point.getLatitude(), point.getLongitude(), MAX_RESULTS);
        } catch (IOException e) {
            Timber.w(e, "IOException in Google GeoCoder");
        }

        // getFromLocation can return null, hence the null check; with MAX_RESULTS at 1 any
        // non-empty list yields its first entry.
        return addresses != null && addresses.size() >= MAX_RESULTS? addresses.get(0): null;
    }

    /**
     * Tries to calculate an address from the Google GeoCoder server
     * @param point The point to reverse search
     * @return The address if found, it might be empty though
     */
    @NonNull
    private static Address getAddressFromGoogle(@NonNull Point point) {
        // Only the first geocoding result is parsed; an empty array or a JSONException leaves the
        // blank Address created below as the result.
        JSONArray rawAddresses = performGoogleGeocodeSearchFromPoint(point);
        Address address = new Address(Locale.getDefault());
        if(rawAddresses != null && rawAddresses.length() > 0) {
            try {
                JSONObject googleAddress = rawAddresses.getJSONObject(0);
                address = parseAddressDetails(googleAddress);
            } catch (JSONException e) {
                Timber.e(e, "Error parsing google address response: ");
            }
        }

        return address;
    }

	private static JSONArray performGoogleGeocodeSearchFromPoint(@NonNull Point point) {
		// Starts empty so a malformed URL still hands callers a non-null, zero-length array.
		JSONArray addresses = new JSONArray();
		try {
			URL queryUrl = getGoogleUrl(point);
			addresses = performGoogleGeocodeSearch(queryUrl);
		} catch (IOException e) {
			Timber.e(e, "Error parsing google url");
		}

		return addresses;
	}

	private static Address parseAddressDetails(JSONObject googleAddress) throws JSONException {
		// Requires geometry.location and address_components; if either is missing a JSONException
		// propagates, so callers log and drop this result.
		JSONObject geometry = googleAddress.getJSONObject("geometry")
				.getJSONObject("location");

		Point point = new Point(geometry.getDouble("lat"), geometry.getDouble("lng"));

		JSONArray addressComponents = googleAddress.getJSONArray("address_components");

		String countryName = null;
		String route = null;
		String number = null;
		String locality = null;
		String sublocality = null;
		String neighborhood = null;
		String establishment = null;
		String subAdminAreaName = null;

		// Each component fills at most one field, chosen by the first matching type in this
		// else-if order, so a component tagged both locality and establishment counts only as
		// locality; a later component of the same type overwrites an earlier one.
		for(int i = 0; i < addressComponents.length(); i++) {
			JSONObject addressComponent = addressComponents.getJSONObject(i);
			JSONArray rawTypes = addressComponent.getJSONArray("types");
			List<String> types = new ArrayList<>();
			for(int j = 0; j < rawTypes.length(); j++) types.add(rawTypes.getString(j));

			if (types.contains("street_number")) {
				number = addressComponent.getString("long_name");
			} else if (types.contains("route")) {
				route = addressComponent.getString("long_name");
			} else if(types.contains("locality")) {
				locality = addressComponent.getString("long_name");
			} else if (types.contains("establishment")) {
				establishment = addressComponent.getString("long_name");
			} else if (types.contains("neighborhood")) {
				neighborhood = addressComponent.getString("long_name");
			} else if (types.contains("sublocality")) {
				sublocality = addressComponent.getString("long_name");
			} else if(types.contains("administrative_area_level_2")) {
				subAdminAreaName = addressComponent.getString("long_name");
			} else if (types.contains("country")) {
				countryName = addressComponent.getString("long_name");
			}
		}

		// Falls back to the level-2 administrative area, matching the SubAdminArea fallback
		// getAddress applies to device geocoder results.
		if(TextUtils.isEmpty(locality)) {
			locality = subAdminAreaName;
		}

		// Joins the non-empty parts in neighborhood, sublocality, locality order; e.g.
		// neighborhood "Old Town", no sublocality and locality "Springfield" give "Old Town,
		// Springfield", and all three empty give an empty string.
		List<String> valuesToJoin = new ArrayList<>();
		if(!TextUtils.isEmpty(neighborhood)) valuesToJoin.add(neighborhood);
		if(!TextUtils.isEmpty(sublocality)) valuesToJoin.add(sublocality);
		if(!TextUtils.isEmpty(locality)) valuesToJoin.add(locality);

		String fullCityValue = TextUtils.join(", ", valuesToJoin);

		Timber.d("Full city value is: %s", fullCityValue);

		// Null only when there is neither a route nor an establishment, in which case the
		// formatted_address text is used instead.
		String fullName = setFullName(route, number, establishment);

		if(fullName == null) {
			fullName = setFullNameFromFormattedAddress(googleAddress);
		}

		Address address = new Address(Locale.getDefault());
		address.setLocality(fullCityValue);
		address.setLatitude(point.getLatitude());
		address.setLongitude(point.getLongitude());
		address.setSubThoroughfare(number);
		address.setThoroughfare(route);
		address.setAddressLine(0, fullName);
		address.setAddressLine(1, fullCityValue);
		address.setCountryName(countryName);

		return address;
	}

	private static URL getGoogleUrl(@NonNull Point point) throws MalformedURLException {
		// Reverse-geocoding query: latlng uses Java's default double formatting, e.g. "40.4,-3.7",
		// and results are requested in the device language code.
		return new URL("https://maps.googleapis.com/maps/api/geocode/json?sensor=true" +
				"&latlng=" + point.getLatitude() + "," + point.getLongitude() +
				"&language=" + Locale.getDefault().getLanguage()
		);
	}

	/**
	 * Searches a given address parsing its content
	 * @param queryUrl The query to use to search
	 * @return The array of address retrieved
	 */
	private static JSONArray performGoogleGeocodeSearch(URL queryUrl) {
		// Stays empty on any connection or parse failure, so callers can loop over the result
		// without a null check.
		JSONArray addresses = new JSONArray();

		// A new client per call, so timeouts are set each time and no connection state is shared
		// between requests.
		OkHttpClient client = new OkHttpClient();
		client.setConnectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS); // connect timeout
		client.setReadTimeout(READ_TIMEOUT, TimeUnit.SECONDS);    // socket timeout

		try {
			Timber.d("Google places URL: %s", queryUrl.toString());
			Request rawRequest = new Request.Builder()
					.url(queryUrl)
					.build();

			Call asyncRequest = client.newCall(rawRequest);

			// execute blocks the calling thread until the response arrives or a timeout expires.
			Response rawResponse = asyncRequest.execute();

			try {
				// The body is parsed whatever the HTTP status; a reply without a "results" array
				// raises JSONException and the empty array is returned.
				byte[] response = rawResponse.body().bytes();

				JSONObject jsonResult = new JSONObject(new String(response, "UTF-8"));
				addresses = jsonResult.getJSONArray("results");
			} catch (IOException e) {
				Timber.e(e, "Error connecting to geo coder server");
			} catch (JSONException e) {
				Timber.e(e, "Json error parsing the geo coder server response ");
			}
		} catch (IOException e) {
			// Covers failures of execute itself, such as connect or read timeouts.
			Timber.e(e, "IOException trying to open a new connection to the server");
		}

		return addresses;
	}

	/**
	 * Sets the full address name based on the given route, number and name.
	 * @param route The route of the address
	 * @param streetNumber The street number
	 * @param establishment The Establishment name
	 * @return The built full name
	 */
	private static String setFullName(@Nullable String route, @Nullable String streetNumber, String establishment) {
		// With a route the result is route and street number joined, e.g. "Main Street" and "12"
		// give "Main Street, 12"; a number without a route is dropped and the establishment name
		// is used instead; with neither route nor establishment the result is null.
		String fullName = null;
		List<String> valuesToJoin = new ArrayList<>();

		if (!TextUtils.isEmpty(route)) valuesToJoin.add(route);
		if (!TextUtils.isEmpty(streetNumber)) valuesToJoin.add(streetNumber);

		if (!TextUtils.isEmpty(route)) {
			fullName = TextUtils.join(", ", valuesToJoin);
		} else if (!TextUtils.isEmpty(establishment)) {
			fullName = establishment;
		}

		return fullName;
	}

	private static String setFullNameFromFormattedAddress(JSONObject googleAddress) throws JSONException {
		String formattedAddress = googleAddress.getString("formatted_address");

		// Splits on commas and rejoins with ", ", keeping each part's own whitespace, so "A,B"
		// becomes "A, B" while "A, B" becomes "A,  B"; a missing formatted_address throws
		// JSONException to the caller.
		String[] splitter = TextUtils.split(formattedAddress, ",");
		return TextUtils.join(", ", splitter);
	}

	/**
	 * Reads the data from the given stream.
	 * @param inputStream The stream to read from
	 * @return The byte array contained in the stream
	 * @throws IOException If something failed reading data
	 */
	private static byte[] readFully(InputStream inputStream) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int length;
		while ((length = inputStream.read(buffer)) != -1) {
			baos.write(buffer, 0, length);
		}
		return baos.toByteArray();
	}

	/**
	 * Tries to do the same as  {@see getAddress} but only with Google GeoCoder Server
	 * @param point The point to reverse search
	 * @param addressName The address name to search
	 * @return The list of addresses found
	 */
	public static List<CydazaAddress> getCydazaAddressesFromGoogle(@Nullable Point point, @NonNull String addressName) {
		List<CydazaAddress> addresses = new ArrayList<>();

		// Each result is parsed on its own, so one malformed entry is logged and skipped while the
		// rest are still returned; a failed request yields an empty list.
		JSONArray rawAddresses = performGoogleGeocodeSearchFromAddress(point, addressName);
		for(int i = 0; i < rawAddresses.length(); i++) {
			try {
				CydazaAddress address = parseCydazaAddressDetails(rawAddresses.getJSONObject(i));
				addresses.add(address);
			} catch (JSONException e) {
				Timber.e(e, "Error parsing address response from google ");
			}
		}

		return addresses;
	}

	private static JSONArray performGoogleGeocodeSearchFromAddress(@Nullable Point point, @NonNull String address) {
		JSONArray addresses = new JSONArray();
		// URLEncoder's UnsupportedEncodingException is an IOException subclass, so encoding
		// failures are caught here as well.
		try {
			URL queryUrl;

			// Without a usable point the search is unrestricted; otherwise it is biased toward a
			// box around the point through the bounds parameter.
			if(point == null || !point.isValid()) {
				queryUrl = getGoogleGeocodeUrlWithOuthBounds(address);
			} else {
				queryUrl = getGoogleGeocodeUrlWithBounds(address, calculateBounds(point));
			}

			addresses = performGoogleGeocodeSearch(queryUrl);
		} catch (IOException e) {
			Timber.e(e, "Error parsing google url");
		}

		return addresses;
	}

	private static CydazaAddress parseCydazaAddressDetails(JSONObject googleAddress) throws JSONException {
		// Reuses the component parsing of reverse lookups, then wraps the resulting Address in a
		// CydazaAddress.
		return new CydazaAddress(parseAddressDetails(googleAddress));
	}

	private static URL getGoogleGeocodeUrlWithOuthBounds(@NonNull String address) throws IOException {
		// The address text is URL-encoded as UTF-8 so spaces, commas and accented letters survive
		// in the query.
		return new URL("https://maps.googleapis.com/maps/api/geocode/json?sensor=true" +
				"&address=" + URLEncoder.encode(address, "UTF-8") +
				"&language=" + Locale.getDefault().getLanguage()
		);
	}

	private static URL getGoogleGeocodeUrlWithBounds(@NonNull String address, @NonNull String bounds) throws IOException {
		// Same query with bounds added; the comma and pipe separators inside the bounds string are
		// encoded too.
		return new URL("https://maps.googleapis.com/maps/api/geocode/json?sensor=true" +
				"&address=" + URLEncoder.encode(address, "UTF-8") +
				"&language=" + Locale.getDefault().getLanguage() +
				"&bounds=" + URLEncoder.encode(bounds, "UTF-8")

		);
	}

	/**
	 * Given a point it tries to build the bounds around it
	 * @param point The point to re-center the search
	 * @return The calculated bounds
	 */
	private static String calculateBounds(@NonNull Point point) {
		// A fixed 0.05-degree margin on both axes: point (40.0, -3.0) gives southwest 39.95,-3.05
		// and northeast 40.05,-2.95, returned southwest first as "39.95,-3.05|40.05,-2.95", with
		// last digits subject to double rounding.
		final double offset = 0.05d;

		Point nec = new Point(point.getLatitude() + offset, point.getLongitude() + offset);
		Point swc = new Point(point.getLatitude() - offset, point.getLongitude() - offset);

		List<Double> dataToJoin = new ArrayList<>();
		dataToJoin.add(nec.getLatitude());
		dataToJoin.add(nec.getLongitude());

		String nes = TextUtils.join(",", dataToJoin);

		List<Double> swsToJoin = new ArrayList<>();
		swsToJoin.add(swc.getLatitude());
		swsToJoin.add(swc.getLongitude());
		String sws = TextUtils.join(",", swsToJoin);

		List<String> result = new ArrayList<>();
		result.add(sws);
		result.add(nes);

		return TextUtils.join("|", result);
	}

    /**
     * Queries Places autocomplete and returns the raw "predictions" array, or an empty array on
     * any URL, encoding, network or JSON failure; point must be non-null because isValid is called
     * on it directly, and the call blocks on the network.
     */
    public static JSONArray getPlacesFromGoogle(Point point, String input) {
        JSONArray placesList = new JSONArray();
        OkHttpClient client = new OkHttpClient();
        client.setConnectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS); // connect timeout
        client.setReadTimeout(READ_TIMEOUT, TimeUnit.SECONDS);    // socket timeout

        try {

            StringBuilder sbUrl = new StringBuilder(PLACES_API_BASE + TYPE_AUTOCOMPLETE + OUT_JSON);
            sbUrl.append("?sensor=true&key=" + API_KEY);

            // A valid point limits results to a 20000-metre radius ranked by distance; otherwise
            // results are limited by the country component filter instead.
            if (point.isValid()) {
                sbUrl.append("&location=" + point.getLatitude() + "," + point.getLongitude());
                sbUrl.append("&radius=20000");
                sbUrl.append("&rankby=distance");
            } else {
                sbUrl.append("&components=country:es");
            }

            // Encoding the input keeps spaces and non-ASCII characters intact in the query string.
            sbUrl.append("&input=" + URLEncoder.encode(input, "utf8"));
            sbUrl.append("&language=" + Locale.getDefault().getLanguage());

            URL url = new URL(sbUrl.toString());
            Request rawRequest = new Request.Builder()
                    .url(url)
                    .build();

            Call asyncRequest = client.newCall(rawRequest);

            Response rawResponse = asyncRequest.execute();
            byte[] response = rawResponse.body().bytes();

            JSONObject jsonResult = new JSONObject(new String(response, "UTF-8"));
            placesList = jsonResult.getJSONArray("predictions");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return placesList;
    }

    /**
     * Converts each prediction into a CydazaAddress of street text, city and reference; null or
     * empty input returns an empty list, and a prediction that fails to parse is printed and
     * skipped while the others are kept.
     */
    public static List<CydazaAddress> parsePlaces(JSONArray placesList) {
        List<CydazaAddress> places = new ArrayList<>();
        JSONObject place;
        CydazaAddress cydazaAddress;

        if (placesList == null || placesList.length() <= 0) {
            return places;
        }

        for (int i = 0; i < placesList.length(); i++) {
            try {
                place = placesList.getJSONObject(i);
                if (place != null) {
                    String streetName = "";
                    String city = "";
                    String reference = "";

                    // Without terms or reference the prediction is still added with all three
                    // fields empty; an empty terms array throws at index 0 and the prediction is
                    // skipped.
                    if (!place.isNull("terms") && !place.isNull("reference")) {
                        JSONArray addressParts = place.getJSONArray("terms");
                        JSONObject jsonPart;

                        // Street
                        jsonPart = addressParts.getJSONObject(0);

                        //Street name
                        if (!jsonPart.isNull("value"))
                            streetName = jsonPart.getString("value");

                        // The term count decides the split: with exactly three the middle term is
                        // the city; with more, the first two form the street and the
                        // second-to-last is the city, e.g. terms a, b, c, d, e give street "a, b"
                        // and city "d"; one or two terms set only the street.
                        if (addressParts.length() == 3) {
                            // City
                            jsonPart = addressParts.getJSONObject(addressParts.length() - 2);

                            //City name
                            if (!jsonPart.isNull("value"))
                                city = jsonPart.getString("value");
                        } else if (addressParts.length() > 3) {
                            jsonPart = addressParts.getJSONObject(1);

                            //Street name
                            if (!jsonPart.isNull("value"))
                                streetName = streetName.concat(", " + jsonPart.getString("value"));

                            // City
                            jsonPart = addressParts.getJSONObject(addressParts.length() - 2);

                            //City name
                            if (!jsonPart.isNull("value"))
                                city = jsonPart.getString("value");
                        }

                        reference = place.getString("reference");
                        cydazaAddress = new CydazaAddress(streetName, city, reference);

                        // Add highlighted substring to the address
                        if (!TextUtils.isEmpty(streetName) && !place.isNull("matched_substrings")) {
                            JSONArray subStrings = place.getJSONArray("matched_substrings");

                            // Matched ranges become bold spans on the street text; the end is
                            // clipped to the street length and ranges starting past it are
                            // skipped, e.g. offset 3 and length 10 on a 6-character street bolds
                            // characters 3 to 6.
                            Spannable word = new SpannableString(streetName);

                            for (int j = 0; j < subStrings.length(); j++) {
                                JSONObject obj = subStrings.getJSONObject(j);

                                int start = obj.getInt("offset");
                                int length = obj.getInt("length");

                                int end = Math.min(start + length, streetName.length());

                                if (start < word.length() && end <= word.length())
                                    word.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }

                            // Replaces the plain street string with the styled one, so
                            // highlighting appears only when the street is non-empty and matches
                            // were supplied.
                            cydazaAddress.setStreetName(word);
                        }
                    } else {
                        cydazaAddress = new CydazaAddress(streetName, city, reference);
                    }

                    places.add(cydazaAddress);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return places;
    }

    /**
     * Fetches Place Details for the place's reference and returns the same CydazaAddress object
     * with its point filled in, or null if the response has no result or the request or parsing
     * fails; a null place or empty reference throws instead.
     */
    public static CydazaAddress getPlaceDetail(CydazaAddress place) {
        CydazaAddress obj = null;
        if (place == null || TextUtils.isEmpty(place.getReference())) {
            throw new IllegalArgumentException("You must provide a valid reference to search");
        }

        OkHttpClient client = new OkHttpClient();
        client.setConnectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS); // connect timeout
        client.setReadTimeout(READ_TIMEOUT, TimeUnit.SECONDS);    // socket timeout

        try {
            String sensor = "?reference=" + place.getReference();
            String language = "&language=" + Locale.getDefault().getLanguage();

            // The reference is appended exactly as stored, without URL encoding.
            URL url = new URL(PLACES_API_BASE + TYPE_DETAIL + OUT_JSON + sensor + "&sensor=true&key=" + API_KEY + language);

            Request rawRequest = new Request.Builder()
                    .url(url)
                    .build();

            Call asyncRequest = client.newCall(rawRequest);

            Response rawResponse = asyncRequest.execute();
            byte[] response = rawResponse.body().bytes();

            JSONObject jsonResult = new JSONObject(new String(response, "UTF-8"));
            // The result must carry geometry and address_components for parseAddressDetails to
            // succeed, yet only its coordinates are kept.
            if (!jsonResult.isNull("result")) {
                Address address = parseAddressDetails(jsonResult.getJSONObject("result"));
                obj = parsePlaceDetail(place, address);

            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    private static CydazaAddress parsePlaceDetail(CydazaAddress incompleteAddress, Address address) {
        // Modifies and returns the passed object rather than a new one, so callers holding the
        // original also see the new point.
        CydazaAddress cydazaAddress = incompleteAddress;

        cydazaAddress.setPoint(new Point(address.getLatitude(), address.getLongitude()));
        return cydazaAddress;
    }
}
