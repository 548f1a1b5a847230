/*
 * Loads the document and group catalogue from two JSON assets into static maps and builds
 * per-document detector settings from the client asset. The general descriptor supplies documents,
 * groups and standard sizes, while the client descriptor decides which documents exist and
 * overrides drawables and the must-be-passed-alone flag. The maps start null and are filled lazily
 * on the first getter or start() call; building documents looks up groups, which builds the group
 * maps on the way. getConfigurationsForIds re-reads the client asset on every call, and
 * addSimilarDocuments only works on id lists.
 */
package com.talbetro.vdlibraryimageprocessing;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.talbetro.log.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import resources.ResourceManager;

/**
 * Documents DB manager. DB information is loaded from assets.
 */

@SuppressWarnings({"WeakerAccess"})
public class VDDocumentsDB {

    // Tag passed to every log call, so all warnings from loading and configuration parsing can be
    // filtered together.
    private static final String TAG = "VDDocumentsDB";

    // UTF
    public static final String UTF_8 = "UTF-8";

    // Side of capture
    public enum CaptureSide {OBVERSE, REVERSE}

    // Type of capture
    public enum CaptureType {DOCUMENT, VIDEO}

    // Document IDs (not legacy)
    public static final String AT_IDCARD_2002 = "AT_IDCard_2002";
    // addSimilarDocuments pairs the two AT ids with each other whatever the capture side.
    public static final String AT_IDCARD_2010 = "AT_IDCard_2010";
    // The two MX ids are paired with each other only when the capture side is OBVERSE.
    public static final String MX_IDCARD_2014 = "MX_IDCard_2014";
	public static final String MX_IDCARD_2019 = "MX_IDCard_2019";
     
    // Maps to store information
    private static Map<String, ValiDasDocument> documentsMapWithIdKeys;
    // Like the id-keyed map, this is null until generateDocumentsMap runs, and null is what the
    // getters test to decide whether to build it; a later document with the same legacy id
    // replaces the earlier one.
    private static Map<String, ValiDasDocument> documentsMapWithLegacyIdKeys;
    private static Map<String, ValiDasGroup> groupsMapWithIdKeys;
    private static Map<String, ValiDasGroup> groupsMapWithLegacyIdKeys;

    // Lists of documents per group id, in the order they appear in the general JSON; documents
    // without a known group are collected under NOT_GROUPABLE_DOCUMENT.
    private static Map<String, List<ValiDasDocument>> generalMapWithGroupIdKeys;

    // JSON files
    private static final String CLIENT_JSON_NAME = "DocumentDescriptorClient.json";//Client json is used for override parameters of general json
    // Holds documents, groups and standard sizes; a document from it is only loaded if the client
    // descriptor also lists its id.
    private static final String GENERAL_JSON_NAME = "DocumentDescriptor.json";

    // Json tags
    private static final String ID = "id";
    // Required for each document: an entry without it is skipped entirely, because the legacy map
    // needs a key.
    private static final String LEGACY_ID = "legacy_id";
    private static final String AVAILABLE_DOCUMENTS = "available_documents";
    private static final String AVAILABLE_GROUPS = "available_groups";
    private static final String NAME = "name";
    private static final String DESCRIPTION = "description";
    private static final String SHORT_DESCRIPTION = "short_description";

    private static final String PROPERTIES = "properties";
    private static final String COUNTRY = "country";
    private static final String LANGUAGE = "language";
    private static final String TYPE = "type";
    private static final String YEAR = "year";
    private static final String MUST_BE_PASSED_ALONE = "must_be_passed_alone";

    private static final String CONFIG = "config";
    private static final String DEFAULT_CONFIG = "default_config";
    private static final String TEMPLATE_OBVERSE = "template_obverse";
    // JSON keys are matched case-sensitively, so the client drawables object must use exactly this
    // spelling for the reverse template.
    private static final String TEMPLATE_REVERSE = "Template_reverse";    
    private static final String LEGACY_GROUP_ID = "legacy_group_id";
    private static final String GROUPS = "groups";
	
	private static final String OTHER = "Other";
    //Predefined groups
    private static final String PASSPORT = "Passport";
    private static final String NOT_GROUPABLE_DOCUMENT = "Not groupable document";
    private static final String IDCARD_TYPE = "IDCard";
    // Predefine id
    private static final String OTHERS_ID = "XX_XX_XXXX";

    //Config tags
    private static final String TEMPLATE = "temp_";
    // These tags are prefixes completed with the side name, so for OBVERSE the min score key is
    // "min_score_obverse".
    private static final String MIN_SCORE = "min_score_";
    private static final String XML = "xml_";
    private static final String SCALE = "scale_";
    private static final String NEIGHBOURS = "neighbours_";
    private static final String RECTANGLE = "rectangles_";
    private static final String DIVISOR_HEIGHT = "min_size_divisor_height_";
    private static final String DIVISOR_WIDTH = "min_size_divisor_width_";
    private static final String PYRAMID_RANGE = "range_pyr_";
    private static final String PYRAMID_FACTOR = "pyr_factor_";
    private static final String GRAY = "gray_";
    private static final String ROI_FACTOR = "factor_roi_";
    private static final String MIN_FACTOR_IMG_TEMPLATE = "min_factor_img_templ_";
    private static final String THRESHOLD_AREA = "th_area_";
    private static final String PREV_MARGIN = "prev_margin_";
    private static final String X_TRANSFORM_FACTOR_XML = "x_transform_factor_xml_";
    private static final String Y_TRANSFORM_FACTOR_XML = "y_transform_factor_xml_";
    private static final String WIDTH_TRANSFORM_FACTOR_XML = "width_transform_factor_xml_";
    private static final String HEIGHT_TRANSFORM_FACTOR_XML = "height_transform_factor_xml_";
    private static final String X_TRANSFORM_FACTOR_TEMPLATE = "x_transform_factor_templ_";
    private static final String Y_TRANSFORM_FACTOR_TEMPLATE = "y_transform_factor_templ_";
    private static final String WIDTH_TRANSFORM_FACTOR_TEMPLATE = "width_transform_factor_templ_";
    private static final String HEIGHT_TRANSFORM_FACTOR_TEMPLATE = "height_transform_factor_templ_";
    private static final String IMAGE_TYPES = "image_types";
    // Inserted between prefix and side only for the two divisor keys, e.g.
    // "min_size_divisor_width_video_reverse".
    private static final String VIDEO_SUFFIX = "video_";

    private static final String OBVERSE = "obverse";
    private static final String REVERSE = "reverse";
    private static final String DRAWABLES = "drawables";

    // Fallback values used when a config entry is missing
    private static final String DUMMY_DOUBLE = "1.1";
    // Parsed with Integer.parseInt for neighbours, while DUMMY_DOUBLE is parsed with
    // Double.parseDouble for scale and min score.
    private static final String DUMMY_INT = "1";

    // Map with proportion per document type
    private static Map<String, Float> documentProportions = new HashMap<>();
    // Object whose keys are standard type names and whose values hold width and height strings;
    // each pair becomes one width/height ratio in documentProportions.
    private static final String STANDARD_DOCUMENT_SIZES = "standard_document_sizes";
    private static final String WIDTH = "width";
    private static final String HEIGHT = "height";
    private static final String STANDARD_TYPE = "standard_type";

    /**
     * Generates a map with all documents keyed with document id. Information is retrieved parsing a JSON.
     */
    private static void generateDocumentsMap() {
        // The maps are assigned before any parsing, so if loading later fails they stay non-null
        // and empty and the lazy getters never try to build them again.
        documentsMapWithIdKeys = new HashMap<>();
        documentsMapWithLegacyIdKeys = new HashMap<>();
        generalMapWithGroupIdKeys = new HashMap<>();

        // Holds only the client-overridable fields per id, and doubles as the list of ids allowed
        // through from the general JSON.
        Map<String, ValiDasDocument> mapWithClientInfo = new HashMap<>();

        try {
            // If the client asset is missing, the RuntimeException from loadJsonFromAsset is
            // caught below, this map stays empty and no general document passes the check further
            // down.
            JSONObject jsonObject = new JSONObject(loadJsonFromAsset(CLIENT_JSON_NAME));
            JSONArray documentsInfo = jsonObject.getJSONArray(AVAILABLE_DOCUMENTS);

            // Retrieves all info that can be overridden from client json
            for (int i = 0; i < documentsInfo.length(); i++) {
                jsonObject = documentsInfo.getJSONObject(i);
                String documentId = jsonObject.getString(ID);
                ValiDasDocument valiDasDocument = ValiDasDocument.create();
                try {
                    // getString throws on a missing key, which the catch turns into false; any
                    // value other than "yes" in any case is also false.
                    if ("yes".equalsIgnoreCase(jsonObject.getString(MUST_BE_PASSED_ALONE))) {
                        valiDasDocument.setMustBePassedAlone(true);
                    } else {
                        valiDasDocument.setMustBePassedAlone(false);
                    }
                } catch (Exception e) {
                    Log.w(TAG, e.getMessage());
                    valiDasDocument.setMustBePassedAlone(false);
                }
                try {
                    // The drawables object is optional, and each template name is read on its own
                    // so one missing side does not drop the other.
                    JSONObject config = jsonObject.getJSONObject(DRAWABLES);
                    try {
                        valiDasDocument.setTemplateDrawableObverse(config.getString(TEMPLATE_OBVERSE));
                    } catch (Exception e) {
                        Log.w(TAG, e.getMessage());
                    }
                    try {
                        valiDasDocument.setTemplateDrawableReverse(config.getString(TEMPLATE_REVERSE));
                    } catch (Exception e) {
                        Log.w(TAG, e.getMessage());
                    }
                } catch (Exception e) {
                    Log.w(TAG, e.getMessage());
                }
                // If the client JSON lists an id twice, the later entry replaces the earlier one.
                mapWithClientInfo.put(documentId, valiDasDocument);
            }
        } catch (Exception e) {
            Log.w(TAG, e.getMessage(), e);
        }
        try {
            // Only JSONException is caught for this block, so a missing general asset or a
            // non-numeric size escapes the method and leaves the maps empty.
            JSONObject jsonObject = new JSONObject(loadJsonFromAsset(GENERAL_JSON_NAME));
            try {
                // Missing sizes only log an error; documents still load, but their proportion
                // lookup finds nothing.
                JSONObject standardDocumentSizes = jsonObject.getJSONObject(STANDARD_DOCUMENT_SIZES);
                Iterator<String> it = standardDocumentSizes.keys();
                while (it.hasNext()) {
                    String type = it.next();
                    JSONObject sizes = standardDocumentSizes.getJSONObject(type);
                    // Example: width "3" and height "2" give 3f / 2f = 1.5. A height of "0" gives
                    // an infinite float rather than an exception. Entries stay in the map across
                    // rebuilds because it is never cleared.
                    documentProportions.put(type, Float.parseFloat(sizes.getString(WIDTH))/Float.parseFloat(sizes.getString(HEIGHT)));
                }
            } catch (JSONException e) {
                Log.e(TAG, e.getMessage(), e);
            }
            JSONArray documentsInfo = jsonObject.getJSONArray(AVAILABLE_DOCUMENTS);
            // Retrieves all document info from general json (overriding default values)
            for (int i = 0; i < documentsInfo.length(); i++) {
                // The loop variable reuses jsonObject, so the root object is no longer reachable
                // after this line.
                jsonObject = documentsInfo.getJSONObject(i);

                String documentId;
                String legacyId;
                try {
                    documentId = jsonObject.getString(ID);
                    // Documents missing from the client JSON are skipped before anything is built,
                    // so they appear in none of the three maps.
                    if (mapWithClientInfo.get(documentId) == null) {
                        Log.i(TAG, "Client JSON doesn't contain document " + documentId + " and it will not be available");
                        continue;
                    }
                    // A missing id or legacy id skips only this document; the loop carries on with
                    // the next entry.
                    legacyId = jsonObject.getString(LEGACY_ID);
                } catch (Exception e) {
                    Log.w(TAG, e.getMessage());
                    continue;
                }

                // A document without "properties" uses an empty object, so its properties take
                // their defaults and later documents are still loaded.
                JSONObject properties = jsonObject.optJSONObject(PROPERTIES);
                if (properties == null) {
                    properties = new JSONObject();
                }
                // Get group of the document from the json
                String documentGroupId = "";
                try {
                    // Only the first group id in the array is used; with no groups array the id
                    // stays empty and is looked up as such.
                    documentGroupId = jsonObject.getJSONArray(GROUPS).getString(0);
                } catch (Exception e) {
                    Log.w(TAG, e.getMessage());
                }
                // The first call here builds the group maps from the general JSON, so groups are
                // always loaded before the first document is stored.
                ValiDasGroup documentGroup = getGroupWithId(documentGroupId);
                if (documentGroup == null) {
                    // The fallback group borrows the document's legacy id as its own legacy id and
                    // has an empty description.
                    documentGroup = new ValiDasGroup(NOT_GROUPABLE_DOCUMENT, legacyId, "");
                    Log.i(TAG, "group for document " + documentId + " is not in available_groups");
                }

                String shortDescription = "";
                try {
                    shortDescription = jsonObject.getString(SHORT_DESCRIPTION);
                } catch (Exception e) {
                    Log.w(TAG, e.getMessage());
                }

                String description = "";
                try {
                    description = jsonObject.getString(DESCRIPTION);
                } catch (Exception e) {
                    Log.w(TAG, e.getMessage());
                }

	            // The standard type is the key used later to look up the document's proportion
	            // among the standard sizes.
	            String standardType = "";
	            try {
		            standardType = jsonObject.getString(STANDARD_TYPE);
	            } catch (Exception e) {
		            Log.w(TAG, e.getMessage());
	            }

                // obverse and reverse data is got from the list image_types
                boolean obverse = false;
                boolean reverse = false;
                // Matching ignores case and skips unknown values; without an image_types array
                // both sides stay false.
                try {
                    JSONArray imageTypes = jsonObject.getJSONArray(IMAGE_TYPES);
                    for (int j = 0; j < imageTypes.length(); j++) {
                        if (imageTypes.getString(j).equalsIgnoreCase(OBVERSE)) {
                            obverse = true;
                        } else if (imageTypes.getString(j).equalsIgnoreCase(REVERSE)) {
                            reverse = true;
                        }
                    }
                } catch (Exception e) {
                    Log.w(TAG, e.getMessage());
                }

                String country = "";
                try {
                    country = properties.getString(COUNTRY);
                } catch (Exception e) {
                    Log.w(TAG, e.getMessage());
                }

                String language = "";
                try {
                    language = properties.getString(LANGUAGE);
                } catch (Exception e) {
                    Log.w(TAG, e.getMessage());
                }

                // Without a type in properties the document is treated as an IDCard.
                String type = IDCARD_TYPE;
                try {
                    type = properties.getString(TYPE);
                } catch (Exception e) {
                    Log.w(TAG, e.getMessage());
                }

                // Without a year the document id itself becomes the year value.
                String year = documentId;
                try {
                    year = properties.getString(YEAR);
                } catch (Exception e) {
                    Log.w(TAG, e.getMessage());
                }

                ValiDasDocument valiDasDocument = ValiDasDocument.createWithIds(documentId, legacyId);
                valiDasDocument.setGroup(documentGroup);
                valiDasDocument.setCountry(country);
                valiDasDocument.setShortDescription(shortDescription);
                valiDasDocument.setDescription(description);
                valiDasDocument.setStandardType(standardType);
                valiDasDocument.setObverse(obverse);
                valiDasDocument.setReverse(reverse);
                valiDasDocument.setLanguage(language);
                valiDasDocument.setType(type);
                valiDasDocument.setYear(year);
                valiDasDocument.setMustBePassedAlone(false);
                // HashMap.get returns null when the standard type has no size entry, including
                // when no standard type was given.
                valiDasDocument.setProportion(documentProportions.get(standardType));
                // Client values override the general ones; must-be-passed-alone was set to false
                // above only so the general JSON cannot supply it.
                if (mapWithClientInfo.get(documentId) != null) {
                    valiDasDocument.setTemplateDrawableObverse(mapWithClientInfo.get(documentId).getTemplateDrawableObverse());
                    valiDasDocument.setTemplateDrawableReverse(mapWithClientInfo.get(documentId).getTemplateDrawableReverse());
                    valiDasDocument.setMustBePassedAlone(mapWithClientInfo.get(documentId).getMustBePassedAlone());
                }

                // A repeated id or legacy id replaces the map entry, but both copies still get
                // appended to their group list below.
                documentsMapWithIdKeys.put(documentId, valiDasDocument);
                documentsMapWithLegacyIdKeys.put(legacyId, valiDasDocument);

                //group for no groupable documents
                List<ValiDasDocument> documentsByGroup;
                // Documents whose group id equals NOT_GROUPABLE_DOCUMENT, ignoring case, share one
                // list created on first use.
                if (valiDasDocument.getGroup().getId().equalsIgnoreCase(NOT_GROUPABLE_DOCUMENT)) {
                    documentsByGroup = generalMapWithGroupIdKeys.get(NOT_GROUPABLE_DOCUMENT);
                    if (documentsByGroup == null) {
                        List<ValiDasDocument> valiDasDocuments = new ArrayList<>();
                        valiDasDocuments.add(valiDasDocument);
                        generalMapWithGroupIdKeys.put(NOT_GROUPABLE_DOCUMENT, valiDasDocuments);
                    } else {
                        documentsByGroup.add(valiDasDocument);
                    }
                } else {
                    // A document whose own id equals "Passport", ignoring case, gets a fresh
                    // one-element list that replaces whatever was stored under that key.
                    if (valiDasDocument.getId().equalsIgnoreCase(PASSPORT)) {
                        List<ValiDasDocument> valiDasDocuments = new ArrayList<>();
                        valiDasDocuments.add(valiDasDocument);
                        generalMapWithGroupIdKeys.put(PASSPORT, valiDasDocuments);
                    } else {
                        // Other documents are appended to their group's list, which is created on
                        // the first document of that group.
                        documentsByGroup = generalMapWithGroupIdKeys.get(valiDasDocument.getGroup().getId());
                        if (documentsByGroup == null) {
                            List<ValiDasDocument> valiDasDocuments = new ArrayList<>();
                            valiDasDocuments.add(valiDasDocument);
                            generalMapWithGroupIdKeys.put(valiDasDocument.getGroup().getId(), valiDasDocuments);
                        } else {
                            documentsByGroup.add(valiDasDocument);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // Entries stored before the failing one stay in the maps, so a structural error
            // mid-array leaves a partial catalogue.
            Log.e(TAG, "General JSON error generating documents map: " + e.getMessage());
        }
    }

    /**
     * Generates a map with all groups keyed with group id. Information is retrieved parsing a JSON.
     */
    private static void generateGroupsMap() {
        // Like the document maps, these are assigned before parsing, so a failure leaves them
        // empty and they are not rebuilt later.
        groupsMapWithIdKeys = new HashMap<>();
        groupsMapWithLegacyIdKeys = new HashMap<>();

        try {
            // The general JSON is parsed again here rather than shared with generateDocumentsMap.
            JSONObject jsonObject = new JSONObject(loadJsonFromAsset(GENERAL_JSON_NAME));
            JSONArray documentGroups = jsonObject.getJSONArray(AVAILABLE_GROUPS);

            for (int i = 0; i < documentGroups.length(); i++) {
                jsonObject = documentGroups.getJSONObject(i);

                // We get the document group id from json.
                String documentId = "";
                String legacyId = "";
                try {
                    // The id is read first, so a missing id leaves both keys empty, and a present
                    // id with a missing legacy_group_id stores the group under legacy key "".
                    documentId = jsonObject.getString(ID);
                    legacyId = jsonObject.getString(LEGACY_GROUP_ID);
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }

                // We get the document group description from json.
                String description = "";
                try {
                    description = jsonObject.getString(DESCRIPTION);
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }

                // New group
                ValiDasGroup documentGroup = new ValiDasGroup(documentId, legacyId, description);

                // A repeated group id or legacy id replaces the earlier group in that map.
                groupsMapWithIdKeys.put(documentId, documentGroup);
                groupsMapWithLegacyIdKeys.put(legacyId, documentGroup);
            }
        } catch (JSONException e) {
            Log.e(TAG, "General JSON error generating groups map: " + e.getMessage(), e);
        }
    }

    /**
     * Get a map to access all documents grouped by group id.
     *
     * @return Map to access all documents grouped by group id.
     */
    public static Map<String, List<ValiDasDocument>> getAllDocumentsByGroup() {
        // Callers receive the map instance the class holds, so any changes they make are seen by
        // later callers.
        if (generalMapWithGroupIdKeys == null) {
            generateDocumentsMap();
        }
        return generalMapWithGroupIdKeys;
    }

    /**
     * Get a map to access all document configuration by document id for a given list of ids.
     *
     * @param context      Context.
     * @param ids          List of ids.
     * @param captureSide  Current capture side.
     * @param captureType  Current capture type.
     * @return Map to access all document configuration by document id or an empty map if a problem is detected
     */
    public static Map<String, VDDocumentDetectorBaseConfiguration> getConfigurationsForIds(Context context, List<String> ids, @NonNull CaptureSide captureSide, @NonNull CaptureType captureType) {
        // Filled only for ids present in both the request list and the client JSON; requested ids
        // missing there get no entry.
        Map<String, VDDocumentDetectorBaseConfiguration> result = new HashMap<>();

        try {
            // The client asset is read and parsed on every call; a missing asset throws a
            // RuntimeException that is not caught here.
            JSONObject jsonObject = new JSONObject(loadJsonFromAsset(CLIENT_JSON_NAME));
            JSONArray documentsInfo = jsonObject.getJSONArray(AVAILABLE_DOCUMENTS);
            // default_config is required: without it the JSONException is caught below and an
            // empty map is returned.
            JSONObject defaultConfig = jsonObject.getJSONObject(DEFAULT_CONFIG);
            for (int i = 0; i < documentsInfo.length(); i++) {
                jsonObject = documentsInfo.getJSONObject(i);
                // An entry without an id throws JSONException, which ends the whole loop and
                // returns only the configurations built so far.
                String documentId = jsonObject.getString(ID);
                // List.contains uses equals, so ids must match exactly, including case.
                if (ids.contains(documentId)) {
                    VDDocumentDetectorBaseConfiguration documentDetectorBaseConfig = new VDDocumentDetectorBaseConfiguration();
                    documentDetectorBaseConfig.setDocumentId(documentId);
                    try {
                        // Without a config object the outer catch is reached and the configuration
                        // is stored holding only its document id.
                        JSONObject config = jsonObject.getJSONObject(CONFIG);
                        String side, video = "";
                        switch (captureSide) {
                            case OBVERSE:
                                side = OBVERSE;
                                break;
                            case REVERSE:
                                side = REVERSE;
                                break;
                            default:
                                side = "";
                        }
                        Bitmap tempBitmap = null;
                        String minScore = DUMMY_DOUBLE;
                        try {
                            // With side "obverse" the key is "temp_obverse". If that key is
                            // missing or the load throws, the template stays null and the min
                            // score falls back to DUMMY_DOUBLE.
                            tempBitmap = ResourceManager.loadBitmap(context, config.getString(TEMPLATE + side));
                            try {
                                // A min score missing from both config and default_config throws
                                // from the catch, which lands in the outer handler and also drops
                                // the loaded template.
                                minScore = config.getString(MIN_SCORE + side);
                            } catch (Exception e) {
                                minScore = defaultConfig.getString(MIN_SCORE + side);
                                Log.w(TAG, e.getMessage());
                            }
                        } catch (Exception e) {
                            Log.w(TAG, e.getMessage());
                            minScore = DUMMY_DOUBLE;
                            tempBitmap = null;
                        }

                        String xml;
                        String scale;
                        String neighbours;
                        try {
                            // Without an xml key the cascade path is set to null and scale and
                            // neighbours use the DUMMY values.
                            xml = config.getString(XML + side);
                            // A missing scale skips reading neighbours; missing values fall back to the DUMMY values
                            scale = DUMMY_DOUBLE;
                            try {
                                // Example: a scale present with neighbours missing keeps the read
                                // scale and sets neighbours to "1"; a missing scale leaves "1.1"
                                // and "1".
                                scale = config.getString(SCALE + side);
                                neighbours = config.getString(NEIGHBOURS + side);
                            } catch (Exception e) {
                                Log.w(TAG, e.getMessage());
                                neighbours = DUMMY_INT;
                            }
                        } catch (Exception e) {
                            Log.w(TAG, e.getMessage());
                            neighbours = DUMMY_INT;
                            scale = DUMMY_DOUBLE;
                            xml = null;
                        }

                        String rectangles;
                        try {
                            // Boolean.parseBoolean ignores case, so the "True" fallback parses as
                            // true.
                            rectangles = config.getString(RECTANGLE + side);
                        } catch (Exception e) {
                            Log.w(TAG, e.getMessage());
                            rectangles = "True";
                        }

                        // Set only after the earlier keys were read, so the video suffix affects
                        // just the two divisor keys that follow.
                        if (captureType == CaptureType.VIDEO) {
                            video = VIDEO_SUFFIX;
                        }

                        String minSizeDivHeight;
                        try {
                            minSizeDivHeight = config.getString(DIVISOR_HEIGHT + video + side);
                        } catch (Exception e) {
                            Log.w(TAG, e.getMessage());
                            // A key missing from both config and default_config throws out of this
                            // catch, so this and every later setting of the document keep the
                            // configuration's own defaults.
                            minSizeDivHeight = defaultConfig.getString(DIVISOR_HEIGHT + video + side);
                        }

                        String minSizeDivWidth;
                        try {
                            minSizeDivWidth = config.getString(DIVISOR_WIDTH + video + side);
                        } catch (Exception e) {
                            Log.w(TAG, e.getMessage());
                            minSizeDivWidth = defaultConfig.getString(DIVISOR_WIDTH + video + side);
                        }

                        String pyramidRange;
                        try {
                            pyramidRange = config.getString(PYRAMID_RANGE + side);
                        } catch (Exception e) {
                            Log.w(TAG, e.getMessage());
                            pyramidRange = defaultConfig.getString(PYRAMID_RANGE + side);
                        }

                        String pyramidFactor;
                        try {
                            pyramidFactor = config.getString(PYRAMID_FACTOR + side);
                        } catch (Exception e) {
                            Log.w(TAG, e.getMessage());
                            pyramidFactor = defaultConfig.getString(PYRAMID_FACTOR + side);
                        }

                        String grayScale;
                        try {
                            grayScale = config.getString(GRAY + side);
                        } catch (Exception e) {
                            Log.w(TAG, e.getMessage());
                            grayScale = defaultConfig.getString(GRAY + side);
                        }

                        String factorRoi;
                        try {
                            factorRoi = config.getString(ROI_FACTOR + side);
                        } catch (Exception e) {
                            Log.w(TAG, e.getMessage());
                            factorRoi = defaultConfig.getString(ROI_FACTOR + side);
                        }

                        String minTemplateFactor;
                        try {
                            minTemplateFactor = config.getString(MIN_FACTOR_IMG_TEMPLATE + side);
                        } catch (Exception e) {
                            Log.w(TAG, e.getMessage());
                            minTemplateFactor = defaultConfig.getString(MIN_FACTOR_IMG_TEMPLATE + side);
                        }

                        String thresholdArea;
                        try {
                            thresholdArea = config.getString(THRESHOLD_AREA + side);
                        } catch (Exception e) {
                            Log.w(TAG, e.getMessage());
                            thresholdArea = defaultConfig.getString(THRESHOLD_AREA + side);
                        }

                        String prevMarginValue;
                        try {
                            prevMarginValue = config.getString(PREV_MARGIN + side);
                        } catch (Exception e) {
                            // Same fallback as the other keys, but a miss in config is not logged.
                            prevMarginValue = defaultConfig.getString(PREV_MARGIN + side);
                        }

                        String xTransformationFactor;
                        try {
                            xTransformationFactor = config.getString(X_TRANSFORM_FACTOR_XML + side);
                        } catch (Exception e) {
                            Log.w(TAG, e.getMessage());
                            xTransformationFactor = defaultConfig.getString(X_TRANSFORM_FACTOR_XML + side);
                        }

                        String yTransformationFactor;
                        try {
                            yTransformationFactor = config.getString(Y_TRANSFORM_FACTOR_XML + side);
                        } catch (Exception e) {
                            Log.w(TAG, e.getMessage());
                            yTransformationFactor = defaultConfig.getString(Y_TRANSFORM_FACTOR_XML + side);
                        }

                        String widthTransformationFactor;
                        try {
                            widthTransformationFactor = config.getString(WIDTH_TRANSFORM_FACTOR_XML + side);
                        } catch (Exception e) {
                            Log.w(TAG, e.getMessage());
                            widthTransformationFactor = defaultConfig.getString(WIDTH_TRANSFORM_FACTOR_XML + side);
                        }

                        String heightTransformationFactor;
                        try {
                            heightTransformationFactor = config.getString(HEIGHT_TRANSFORM_FACTOR_XML + side);
                        } catch (Exception e) {
                            Log.w(TAG, e.getMessage());
                            heightTransformationFactor = defaultConfig.getString(HEIGHT_TRANSFORM_FACTOR_XML + side);
                        }

                        String xTemplateTransformationFactor;
                        try {
                            xTemplateTransformationFactor = config.getString(X_TRANSFORM_FACTOR_TEMPLATE + side);
                        } catch (Exception e) {
                            Log.w(TAG, e.getMessage());
                            xTemplateTransformationFactor = defaultConfig.getString(X_TRANSFORM_FACTOR_TEMPLATE + side);
                        }

                        String yTemplateTransformationFactor;
                        try {
                            yTemplateTransformationFactor = config.getString(Y_TRANSFORM_FACTOR_TEMPLATE + side);
                        } catch (Exception e) {
                            Log.w(TAG, e.getMessage());
                            yTemplateTransformationFactor = defaultConfig.getString(Y_TRANSFORM_FACTOR_TEMPLATE + side);
                        }

                        String widthTemplateTransformationFactor;
                        try {
                            widthTemplateTransformationFactor = config.getString(WIDTH_TRANSFORM_FACTOR_TEMPLATE + side);
                        } catch (Exception e) {
                            Log.w(TAG, e.getMessage());
                            widthTemplateTransformationFactor = defaultConfig.getString(WIDTH_TRANSFORM_FACTOR_TEMPLATE + side);
                        }

                        String heightTemplateTransformationFactor;
                        try {
                            heightTemplateTransformationFactor = config.getString(HEIGHT_TRANSFORM_FACTOR_TEMPLATE + side);
                        } catch (Exception e) {
                            Log.w(TAG, e.getMessage());
                            heightTemplateTransformationFactor = defaultConfig.getString(HEIGHT_TRANSFORM_FACTOR_TEMPLATE + side);
                        }

                        String cascadePath;
                        // The cascade path is resolved through ResourceManager only when an xml
                        // name was found.
                        if (xml != null) {
                            cascadePath = ResourceManager.getCascadePath(xml);
                            documentDetectorBaseConfig.setCascadePath(cascadePath);
                        } else {
                            cascadePath = null;
                            documentDetectorBaseConfig.setCascadePath(cascadePath);
                        }

                        // Values are parsed in this order. The first value that cannot be parsed
                        // jumps to the catch below, so setters before it keep their values and the
                        // rest stay at the configuration's defaults.
                        documentDetectorBaseConfig.setRectangles(Boolean.parseBoolean(rectangles));
                        documentDetectorBaseConfig.setNeighbours(Integer.parseInt(neighbours));
                        documentDetectorBaseConfig.setScale(Double.parseDouble(scale));
                        documentDetectorBaseConfig.setDivisorHeight(Double.parseDouble(minSizeDivHeight));
                        documentDetectorBaseConfig.setDivisorWidth(Double.parseDouble(minSizeDivWidth));
                        // Example: a divisor width of "abc" fails on the line above, so the
                        // template image and every value after it are never set.
                        documentDetectorBaseConfig.setTemplateImage(tempBitmap);
                        documentDetectorBaseConfig.setMinScore(Double.parseDouble(minScore));
                        documentDetectorBaseConfig.setPyramidRange(Integer.parseInt(pyramidRange));
                        documentDetectorBaseConfig.setPyramidFactor(Double.parseDouble(pyramidFactor));
                        documentDetectorBaseConfig.setGray(Boolean.parseBoolean(grayScale));
                        documentDetectorBaseConfig.setRoiFactor(Double.parseDouble(factorRoi));
                        documentDetectorBaseConfig.setMinimumFactor(Double.parseDouble(minTemplateFactor));
                        // Integer.parseInt rejects decimals, so a threshold area of "2.0" stops
                        // the chain here and leaves margin and transform factors unset.
                        documentDetectorBaseConfig.setThresholdArea(Integer.parseInt(thresholdArea));
                        documentDetectorBaseConfig.setPreviousMargin(Integer.parseInt(prevMarginValue));
                        documentDetectorBaseConfig.setXTransformationFactor(Double.parseDouble(xTransformationFactor));
                        documentDetectorBaseConfig.setXTemplateTransformationFactor(Double.parseDouble(xTemplateTransformationFactor));
                        documentDetectorBaseConfig.setYTransformationFactor(Double.parseDouble(yTransformationFactor));
                        documentDetectorBaseConfig.setYTemplateTransformationFactor(Double.parseDouble(yTemplateTransformationFactor));
                        documentDetectorBaseConfig.setWidthTransformationFactor(Double.parseDouble(widthTransformationFactor));
                        documentDetectorBaseConfig.setWidthTemplateTransformationFactor(Double.parseDouble(widthTemplateTransformationFactor));
                        documentDetectorBaseConfig.setHeightTransformationFactor(Double.parseDouble(heightTransformationFactor));
                        documentDetectorBaseConfig.setHeightTemplateTransformationFactor(Double.parseDouble(heightTemplateTransformationFactor));
                    } catch (Exception e) {
                        // Catching Exception means any lookup or parse failure for one document
                        // leaves the others untouched.
                        Log.w(TAG, e.getMessage(), e);
                    }

                    // The configuration is stored even after a failure above, with whatever was
                    // set before the failure.
                    result.put(documentId, documentDetectorBaseConfig);
                }
            }
        } catch (JSONException e) {
            // Returns the configurations collected before the error rather than discarding them.
            Log.e(TAG, e.getMessage(), e);
        }

        return result;
    }

    /**
     * Gets document with given document id. If document is not found, a document with given id is
     * created an returned saving original document id
     *
     * @param id  Document id.
     */
    @NonNull
    public static ValiDasDocument getDocumentWithId(String id) {
        // Built on first use, which also builds the group maps on the way.
        if (documentsMapWithIdKeys == null) {
            generateDocumentsMap();
        }

        ValiDasDocument document = documentsMapWithIdKeys.get(id);

        if (document != null) {
            return documentsMapWithIdKeys.get(id);
        }

        // If document is not found, we create a document with given id.
        return ValiDasDocument.createWithIds(id, String.valueOf(0));
    }

    /**
     * For backward compatibility.
     * Get document with given legacy id.
     *
     * @param id Document id.
     */
    public static ValiDasDocument getDocumentWithLegacyID(String id) {
        // Unlike getDocumentWithId, an unknown legacy id returns null.
        if (documentsMapWithLegacyIdKeys == null) {
            generateDocumentsMap();
        }
        return documentsMapWithLegacyIdKeys.get(id);
    }

    /**
     * Get group with given group id.
     *
     * @param id Group id.
     */
    public static ValiDasGroup getGroupWithId(String id) {
        // Built lazily here when called before any document loading.
        if (groupsMapWithIdKeys == null) {
            generateGroupsMap();
        }

        return groupsMapWithIdKeys.get(id);
    }

    /**
     * For backward compatibility.
     * Get group with given legacy id.
     *
     * @param id Group id.
     * @return Group with given id.
     */
    public static ValiDasGroup getGroupWithLegacyId(String id) {
        // Checks the legacy map, but generateGroupsMap assigns both group maps together, so either
        // check works.
        if (groupsMapWithLegacyIdKeys == null) {
            generateGroupsMap();
        }
        return groupsMapWithLegacyIdKeys.get(id);
    }

    // Reads a whole asset as UTF-8 text, sized by available() and filled by a single read call. If
    // the stream cannot be opened, the caught exception leaves json null and the RuntimeException
    // below reaches the caller. If available() throws, the size stays 0 and the text is empty, so
    // parsing fails later with a JSONException instead.
    private static String loadJsonFromAsset(String assetName) {
        String json = null;
        try {
            InputStream is = ResourceManager.openAsset(assetName);
            int size = 0;
            try {
                size = is.available();
            } catch (IOException e) {
                Log.e(TAG, e.getMessage(), e);
            }
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, VDDocumentsDB.UTF_8);
        } catch (IOException | NullPointerException e) {
            Log.e(TAG, e.getMessage(), e);
        }
        if (json == null) {
            throw new RuntimeException("JSON " + assetName + " is empty.");
        }
        return json;
    }

    /**
     * Reads information from JSON and creates maps with Documents and Groups.
     */
    public static void start() {
        // Generate documents map
        if (documentsMapWithIdKeys == null) {
            // Building documents already builds the groups through getGroupWithId, so the second
            // check usually finds the group map in place.
            generateDocumentsMap();
        }
        // Generate groups map
        if (groupsMapWithIdKeys == null) {
            generateGroupsMap();
        }
    }

    /**
     * Adds similar documents ids for similar id to a list.
     *
     *
     * @param documentIds Document ids list.
     * @param languageKey Document ids that may be added as similar documents.
     * @param side        Current capture side.
     * @return Document ids list with similar documents added.
     */
    public static List<String> addSimilarDocuments(List<String> documentIds, List<String> languageKey, CaptureSide side) {
        // Works on a copy, so the caller's list is unchanged; the loop walks the original list, so
        // added ids never trigger further additions.
        List<String> extendedDocumentIds = new ArrayList<>(documentIds);
        for (String documentId : documentIds) {
            // A partner id is added only if languageKey contains it and it is not already in the
            // result, so no id is duplicated.
            if (documentId.equalsIgnoreCase(AT_IDCARD_2002)) {
                if (!extendedDocumentIds.contains(AT_IDCARD_2010) && languageKey.contains(AT_IDCARD_2010)) {
                    extendedDocumentIds.add(AT_IDCARD_2010);
                }
            } else if (documentId.equalsIgnoreCase(AT_IDCARD_2010)) {
                if (!extendedDocumentIds.contains(AT_IDCARD_2002) && languageKey.contains(AT_IDCARD_2002)) {
                    extendedDocumentIds.add(AT_IDCARD_2002);
                }
            }

            // Example: ["MX_IDCard_2014"] with languageKey holding MX_IDCard_2019 gives both ids
            // for OBVERSE, but stays unchanged for REVERSE or a null side.
            if (side != null && side == CaptureSide.OBVERSE) {
                if (documentId.equalsIgnoreCase(MX_IDCARD_2014)) {
                    if (!extendedDocumentIds.contains(MX_IDCARD_2019) && languageKey.contains(MX_IDCARD_2019)) {
                        extendedDocumentIds.add(MX_IDCARD_2019);
                    }
                } else if (documentId.equalsIgnoreCase(MX_IDCARD_2019)) {
                    if (!extendedDocumentIds.contains(MX_IDCARD_2014) && languageKey.contains(MX_IDCARD_2014)) {
                        extendedDocumentIds.add(MX_IDCARD_2014);
                    }
                }
            }
        }

        // Original ids keep their order and come first, followed by added partners in the order
        // they were found.
        return extendedDocumentIds;
    }

}
