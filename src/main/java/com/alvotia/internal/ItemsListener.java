package com.alvotia.internal;

import java.util.List;

public interface ItemsListener {
    void onItems(List<AccessPoint> items);
}
