package com.teltavik.ads;

public final class R {
  private R() {
  }
}
