package com.solvidor.clientlibrary;

public final class R {
    private R() {
    }
}
