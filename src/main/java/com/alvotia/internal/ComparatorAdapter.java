package com.alvotia.internal;

/**
 * Adapts LocationComparator to EqualityChecker.
 */
public final class ComparatorAdapter implements EqualityChecker<TokenPair> {
    public final LocationComparator owner;

    public ComparatorAdapter(LocationComparator owner) {
        this.owner = owner;
    }

    @Override
    public boolean isEqual(TokenPair previous, TokenPair current) {
        return !owner.isMovedSignificantly(previous, current);
    }
}
