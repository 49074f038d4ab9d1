/*
 * Groups integer constants whose names repeat their values, CODE_ followed by the number, with
 * CODE_MINUS_1 for -1. Values fall into bands from 400 through 806, with gaps between them.
 */
package us.zoom.proguard;

/**
 * Fields declared in an interface are implicitly public static final, so the explicit modifiers
 * change nothing.
 */
public interface ErrorCodes {
    public static final int CODE_400 = 400;
    public static final int CODE_401 = 401;
    public static final int CODE_402 = 402;
    public static final int CODE_403 = 403;
    public static final int CODE_404 = 404;
    public static final int CODE_405 = 405;
    public static final int CODE_406 = 406;
    public static final int CODE_407 = 407;
    public static final int CODE_408 = 408;
    public static final int CODE_410 = 410;
    public static final int CODE_412 = 412;
    public static final int CODE_413 = 413;
    public static final int CODE_414 = 414;
    public static final int CODE_415 = 415;
    public static final int CODE_416 = 416;
    public static final int CODE_420 = 420;
    public static final int CODE_421 = 421;
    public static final int CODE_422 = 422;
    public static final int CODE_423 = 423;
    public static final int CODE_430 = 430;
    public static final int CODE_439 = 439;
    public static final int CODE_480 = 480;
    public static final int CODE_481 = 481;
    public static final int CODE_482 = 482;
    public static final int CODE_483 = 483;
    public static final int CODE_484 = 484;
    public static final int CODE_485 = 485;
    public static final int CODE_486 = 486;
    public static final int CODE_487 = 487;
    public static final int CODE_488 = 488;
    public static final int CODE_489 = 489;
    public static final int CODE_491 = 491;
    public static final int CODE_493 = 493;
    /**
     * The 500 band runs 500 to 505, then 513; 506 to 512 are absent.
     */
    public static final int CODE_500 = 500;
    public static final int CODE_501 = 501;
    public static final int CODE_502 = 502;
    public static final int CODE_503 = 503;
    public static final int CODE_504 = 504;
    public static final int CODE_505 = 505;
    public static final int CODE_513 = 513;
    /**
     * The 600 to 806 bands are sparse, for example 600, 603, 604 and 606, so missing values must
     * not be treated as defined codes.
     */
    public static final int CODE_600 = 600;
    public static final int CODE_603 = 603;
    public static final int CODE_604 = 604;
    public static final int CODE_606 = 606;
    public static final int CODE_702 = 702;
    public static final int CODE_800 = 800;
    public static final int CODE_801 = 801;
    public static final int CODE_802 = 802;
    public static final int CODE_803 = 803;
    public static final int CODE_804 = 804;
    public static final int CODE_806 = 806;
    /**
     * The only negative value; the name spells out the minus sign because a Java identifier cannot
     * contain "-".
     */
    public static final int CODE_MINUS_1 = -1;
}
