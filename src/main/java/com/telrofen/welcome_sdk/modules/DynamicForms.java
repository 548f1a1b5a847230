/*
 * Carries the form definition for the DYNAMIC_FORMS module: an ordered list of screens, each with
 * its questions. Each question names an input type and, when it has one, a predefined type. The
 * two enums turn configuration strings into constants by matching the constant name without regard
 * to case. They return null when nothing matches, so callers must handle a missing type. Screens
 * and questions implement Serializable.
 */
package com.telrofen.welcome_sdk.modules;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows forms whose screens and questions come from the flow's configuration.
 */
@Keep
public class DynamicForms extends BaseModule {
    /**
     * Kept in the order given; getScreens hands back this same list, not a copy.
     */
    private final List<Screen> screens;

    public DynamicForms(List<Screen> screens) {
        super(Modules.DYNAMIC_FORMS);
        this.screens = screens;
    }

    public List<Screen> getScreens() {
        return screens;
    }

    /** One screen of the form and its questions. */
    @Keep
    public static class Screen implements Serializable {
        private final String name;
        private final boolean isOptional;
        private final List<Question> questions;

        public Screen(String name, boolean isOptional, List<Question> questions) {
            this.name = name;
            this.isOptional = isOptional;
            this.questions = questions;
        }

        public String getName() {
            return name;
        }

        public boolean isOptional() {
            return isOptional;
        }

        public List<Question> getQuestions() {
            return questions;
        }

        /** One question of a screen: its text, its hint and what kind of answer it takes. */
        @Keep
        public static class Question implements Serializable {
            private final String label;
            private final String hint;
            private final InputType type;
            /**
             * Null when the question has no predefined kind; callers of getPredefinedType must
             * check for it.
             */
            @Nullable
            private final PredefinedInputType predefinedType;

            public Question(String label, String hint, InputType type, @Nullable PredefinedInputType predefinedType) {
                this.label = label;
                this.hint = hint;
                this.type = type;
                this.predefinedType = predefinedType;
            }

            public String getLabel() {
                return label;
            }

            public String getHint() {
                return hint;
            }

            public InputType getType() {
                return type;
            }

            @Nullable
            public PredefinedInputType getPredefinedType() {
                return predefinedType;
            }
        }
    }

    /** The kind of answer a question takes. */
    @Keep
    public enum InputType {
        TEXT,
        NUMBER,
        DATE,
        YES_NO,
        PHONE,
        COUNTRY,
        EMAIL;

        /**
         * Compares each constant's name ignoring case, so "yes_no" gives YES_NO, while "yesno",
         * any other unknown name or null gives null.
         */
        @Nullable
        public static InputType fromValue(String value) {
            for (InputType type : values()) {
                if (type.name().equalsIgnoreCase(value)) {
                    return type;
                }
            }
            return null;
        }
    }

    /** A known kind of data a text question asks for, which decides how its answer is checked. */
    @Keep
    public enum PredefinedInputType {
        CPF,
        EMAIL,
        CAPITALIZED_TEXT;

        /**
         * Same case-insensitive lookup as InputType.fromValue: "cpf" gives CPF, and anything that
         * is not a constant name, null included, gives null.
         */
        @Nullable
        public static PredefinedInputType fromValue(String value) {
            for (PredefinedInputType type : values()) {
                if (type.name().equalsIgnoreCase(value)) {
                    return type;
                }
            }
            return null;
        }
    }

    @Keep
    public static class Builder {
        /**
         * Starts empty, and addScreens appends to it, so several calls keep the screens in call
         * order. build passes this list itself to the module. A null argument to addScreens makes
         * addAll throw NullPointerException.
         */
        private List<Screen> screens = new ArrayList<>();

        public Builder addScreens(List<Screen> screens) {
            this.screens.addAll(screens);
            return this;
        }

        public DynamicForms build() {
            return new DynamicForms(screens);
        }
    }
}
