/*
 * Describes a city with its name, map centre and the vehicle types offered there, each carrying
 * rates, conditions and example journeys priced through the nested Price type. The annotated
 * fields are filled from JSON by Gson under their serialized keys, while the agency is attached
 * separately through setAgency. The nested types offer getters only, so parsed data is read, not
 * changed, through them.
 */
package com.cydaza.rider.io;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class City {

    @Expose
    @SerializedName("name")
    private String mName;
    @Expose
    @SerializedName("center")
    private Point mCenter;
    @Expose
    @SerializedName("vehicle_types")
    private ArrayList<City.VehicleType> mVehicleTypes;

    @Nullable
    private Agency mAgency;

    private static final String TAG = "City";

    /**
     * An offered vehicle kind with a title and subtitle, an icon name, and lists of rates,
     * conditions and example journeys; inside City its name shadows the package-level VehicleType.
     */
    public class VehicleType {
        @Expose
        @SerializedName("title")
        private String mTitle;
        @Expose
        @SerializedName("subtitle")
        private String mSubTitle;
        @Expose
        @SerializedName("icon")
        private String mIcon;
        @Expose
        @SerializedName("rates")
        private ArrayList<City.VehicleType.Rate> mRates;
        @Expose
        @SerializedName("conditions")
        private ArrayList<City.VehicleType.Condition> mConditions;
        @Expose
        @SerializedName("example_journeys")
        private ArrayList<City.VehicleType.ExampleJourney> mExampleJourneys;

        @Nullable
        private Bitmap mIconBlack;
        @Nullable
        private Bitmap mIconWhite;

        public String getTitle() {
            return mTitle;
        }

        public String getSubTitle() {
            return mSubTitle;
        }

        public String getIcon() {
            return mIcon;
        }

        public ArrayList<Rate> getRates() {
            return mRates;
        }

        public ArrayList<Condition> getConditions() {
            return mConditions;
        }

        public ArrayList<ExampleJourney> getExampleJourneys() {
            return mExampleJourneys;
        }

        /**
         * The icon name is mapped to a drawable id by the package-level VehicleType, reached by
         * its full name because the inner class name hides it here; getIconWhiteId does the same
         * for the white variant.
         */
        public int getIconBlackId() {
            return com.cydaza.rider.io.VehicleType.getIconBlackResourceId(getIcon());
        }

        public int getIconWhiteId() {
            return com.cydaza.rider.io.VehicleType.getIconWhiteResourceId(getIcon());
        }

        /**
         * A sample trip between two addresses with its quoted price, all taken as given from the
         * JSON.
         */
        public class ExampleJourney {
            @Expose
            @SerializedName("title")
            private String mTitle;
            @Expose
            @SerializedName("start_address")
            private String mStartAddress;
            @Expose
            @SerializedName("end_address")
            private String mEndAddress;
            @Expose
            @SerializedName("price")
            private City.Price mPrice;

            public String getTitle() {
                return mTitle;
            }

            public String getStartAddress() {
                return mStartAddress;
            }

            public String getEndAddress() {
                return mEndAddress;
            }

            public City.Price getPrice() {
                return mPrice;
            }
        }

        /**
         * One tariff line of a vehicle type: a title, a subtitle and a price.
         */
        public class Rate {
            @Expose
            @SerializedName("title")
            private String mTitle;
            @Expose
            @SerializedName("subtitle")
            private String mSubTitle;
            @Expose
            @SerializedName("price")
            private City.Price mPrice;

            public String getTitle() {
                return mTitle;
            }

            public String getSubTitle() {
                return mSubTitle;
            }

            public City.Price getPrice() {
                return mPrice;
            }
        }

        /**
         * A single condition of use, held as free description text.
         */
        public class Condition {
            @Expose
            @SerializedName("description")
            private String mDescription;

            public String getDescription() {
                return mDescription;
            }
        }
    }

    /**
     * An amount as a whole-number value plus currency, with the display text read from the
     * "formatted" key rather than built from value and currency here.
     */
    public class Price {
        @Expose
        @SerializedName("value")
        private long mValue;
        @Expose
        @SerializedName("currency")
        private String mCurrency;
        @Expose
        @SerializedName("formatted")
        private String mFormatted;

        public String getCurrency() {
            return mCurrency;
        }

        public String getFormatted() {
            return mFormatted;
        }

        public long getValue() {
            return mValue;
        }
    }

    public String getName() {
        return mName;
    }

    public Point getCenter() {
        return mCenter;
    }

    @Nullable
    public Agency getAgency() {
        return mAgency;
    }

    public void setAgency(@Nullable Agency mAgency) {
        this.mAgency = mAgency;
    }

    public ArrayList<VehicleType> getVehicleTypes() {
        return mVehicleTypes;
    }
}
