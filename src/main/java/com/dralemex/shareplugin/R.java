package com.dralemex.shareplugin;

public final class R {
  private R() {
    // never instantiated
  }
}
