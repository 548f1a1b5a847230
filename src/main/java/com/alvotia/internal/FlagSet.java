package com.alvotia.internal;

public final class FlagSet {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;

    public FlagSet(boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlagSet)) {
            return false;
        }
        FlagSet flagSet = (FlagSet) other;
        if (this.firstFlag != flagSet.firstFlag || this.secondFlag != flagSet.secondFlag || this.thirdFlag != flagSet.thirdFlag || this.fourthFlag != flagSet.fourthFlag) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int first = this.firstFlag ? 1 : 0;
        int second = this.secondFlag ? 1 : 0;
        int third = this.thirdFlag ? 1 : 0;
        return (((((first * 31) + second) * 31) + third) * 31) + (this.fourthFlag ? 1 : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        return super.toString();
    }
}
