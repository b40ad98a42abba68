package com.google.android.gms.maps;

public final class R {
  private R() {}

  public static final class attr {
    public static int ambientEnabled = 2130968624;

    public static int backgroundColor = 2130968648;

    public static int cameraBearing = 2130968731;

    public static int cameraMaxZoomPreference = 2130968732;

    public static int cameraMinZoomPreference = 2130968733;

    public static int cameraTargetLat = 2130968734;

    public static int cameraTargetLng = 2130968735;

    public static int cameraTilt = 2130968736;

    public static int cameraZoom = 2130968737;

    public static int latLngBoundsNorthEastLatitude = 2130969227;

    public static int latLngBoundsNorthEastLongitude = 2130969228;

    public static int latLngBoundsSouthWestLatitude = 2130969229;

    public static int latLngBoundsSouthWestLongitude = 2130969230;

    public static int liteMode = 2130969322;

    public static int mapId = 2130969327;

    public static int mapType = 2130969328;

    public static int uiCompass = 2130969839;

    public static int uiMapToolbar = 2130969840;

    public static int uiRotateGestures = 2130969841;

    public static int uiScrollGestures = 2130969842;

    public static int uiScrollGesturesDuringRotateOrZoom = 2130969843;

    public static int uiTiltGestures = 2130969844;

    public static int uiZoomControls = 2130969845;

    public static int uiZoomGestures = 2130969846;

    public static int useViewLifecycle = 2130969859;

    public static int zOrderOnTop = 2130969889;

    private attr() {}
  }

  public static final class id {
    public static int hybrid = 2131362378;

    public static int none = 2131362601;

    public static int normal = 2131362602;

    public static int satellite = 2131362754;

    public static int terrain = 2131362948;

    private id() {}
  }

  public static final class styleable {
    public static int MapAttrs_ambientEnabled = 0;

    public static int MapAttrs_backgroundColor = 1;

    public static int MapAttrs_cameraBearing = 2;

    public static int MapAttrs_cameraMaxZoomPreference = 3;

    public static int MapAttrs_cameraMinZoomPreference = 4;

    public static int MapAttrs_cameraTargetLat = 5;

    public static int MapAttrs_cameraTargetLng = 6;

    public static int MapAttrs_cameraTilt = 7;

    public static int MapAttrs_cameraZoom = 8;

    public static int MapAttrs_latLngBoundsNorthEastLatitude = 9;

    public static int MapAttrs_latLngBoundsNorthEastLongitude = 10;

    public static int MapAttrs_latLngBoundsSouthWestLatitude = 11;

    public static int MapAttrs_latLngBoundsSouthWestLongitude = 12;

    public static int MapAttrs_liteMode = 13;

    public static int MapAttrs_mapId = 14;

    public static int MapAttrs_mapType = 15;

    public static int MapAttrs_uiCompass = 16;

    public static int MapAttrs_uiMapToolbar = 17;

    public static int MapAttrs_uiRotateGestures = 18;

    public static int MapAttrs_uiScrollGestures = 19;

    public static int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 20;

    public static int MapAttrs_uiTiltGestures = 21;

    public static int MapAttrs_uiZoomControls = 22;

    public static int MapAttrs_uiZoomGestures = 23;

    public static int MapAttrs_useViewLifecycle = 24;

    public static int MapAttrs_zOrderOnTop = 25;

    public static int[] MapAttrs = new int[] {2130968624, 2130968648, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130969227, 2130969228, 2130969229, 2130969230, 2130969322, 2130969327, 2130969328, 2130969839, 2130969840, 2130969841, 2130969842, 2130969843, 2130969844, 2130969845, 2130969846, 2130969859, 2130969889};

    private styleable() {}
  }
}
