package com.telrofen.welcome_sdk;

/**
 * Substitution boxes read by GlareThresholdHolder.mix (part of the hidden-string machinery). The
 * boxes are left empty (all zero): no key material is kept here, so nothing is decoded.
 */
public final class SubstitutionBoxes {
    private SubstitutionBoxes() {
    }

    public static final class Initial {
        public static final int[][] boxes = new int[4][256];

        private Initial() {
        }
    }
}
