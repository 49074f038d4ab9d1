/*
 * Declares int constants named valueN, each holding exactly N, covering every integer from 0
 * through 172 once, 173 in all. As interface fields they are implicitly public, static and final.
 * Because they are compile-time constants, their values are copied into each class that reads
 * them, so a changed value only takes effect in classes that are recompiled.
 */
package us.zoom.proguard;

/**
 * A class can implement this interface to use the names unqualified. If it also implements another
 * interface declaring the same name, such as FourIntConstants' value0, any unqualified reference
 * to that name is ambiguous and will not compile.
 */
public interface LargeIntConstants {
    
    /**
     * Declarations are laid out in columns, not numeric order: rows here pair N with N+52 and
     * N+104 for N from 26 to 51, so scanning down the block does not show values in sequence.
     */
    int  value26     = 26;
    int  value78     = 78;
    int  value130    = 130;

    int  value27     = 27;
    int  value79     = 79;
    int  value131    = 131;

    int  value28     = 28;
    int  value80     = 80;
    int  value132    = 132;

    int  value29     = 29;
    int  value81     = 81;
    int  value133    = 133;

    int  value30     = 30;
    int  value82     = 82;
    int  value134    = 134;
    
    int  value31     = 31;
    int  value83     = 83;
    int  value135    = 135;
    
    int  value32     = 32;
    int  value84     = 84;
    int  value136    = 136;
    
    int  value33     = 33;
    int  value85     = 85;
    int  value137    = 137;
    
    int  value34     = 34;
    int  value86     = 86;
    int  value138    = 138;
    
    int  value35     = 35;
    int  value87     = 87;
    int  value139    = 139;
    
    int  value36     = 36;
    int  value88     = 88;
    int  value140    = 140;
    
    int  value37     = 37;
    int  value89     = 89;
    int  value141    = 141;
    
    int  value38     = 38;
    int  value90     = 90;
    int  value142    = 142;
    
    int  value39     = 39;
    int  value91     = 91;
    int  value143    = 143;
    
    int  value40     = 40;
    int  value92     = 92;
    int  value144    = 144;
    
    int  value41     = 41;
    int  value93     = 93;
    int  value145    = 145;
    
    int  value42     = 42;
    int  value94     = 94;
    int  value146    = 146;
    
    int  value43     = 43;
    int  value95     = 95;
    int  value147    = 147;
    
    int  value44     = 44;
    int  value96     = 96;
    int  value148    = 148;
    
    int  value45     = 45;
    int  value97     = 97;
    int  value149    = 149;

    int  value46     = 46;
    int  value98     = 98;
    int  value150    = 150;

    int  value47     = 47;
    int  value99     = 99;
    int  value151    = 151;

    int  value48     = 48;
    int  value100    = 100;
    int  value152    = 152;

    int  value49     = 49;
    int  value101    = 101;
    int  value153    = 153;

    int  value50     = 50;
    int  value102    = 102;
    int  value154    = 154;

    int  value51     = 51;
    int  value103    = 103;
    int  value155    = 155;

    /**
     * From here rows hold four values, N, N+52, N+104 and N+156, for N from 0 through 16. The
     * entries for 0 to 3 sit in one unbroken run before the blank-line grouping resumes.
     */
    int  value0      = 0;
    int  value52     = 52;
    int  value104    = 104;
    int  value156    = 156;
    int  value1      = 1;
    int  value53     = 53;
    int  value105    = 105;
    int  value157    = 157;
    int  value2      = 2;
    int  value54     = 54;
    int  value106    = 106;
    int  value158    = 158;
    int  value3      = 3;
    int  value55     = 55;
    int  value107    = 107;
    int  value159    = 159;
    
    int  value4      = 4;
    int  value56     = 56;
    int  value108    = 108;
    int  value160    = 160;
    
    int  value5      = 5;
    int  value57     = 57;
    int  value109    = 109;
    int  value161    = 161;
    
    int  value6      = 6;
    int  value58     = 58;
    int  value110    = 110;
    int  value162    = 162;
    
    int  value7      = 7;
    int  value59     = 59;
    int  value111    = 111;
    int  value163    = 163;
    
    int  value8      = 8;
    int  value60     = 60;
    int  value112    = 112;
    int  value164    = 164;
    
    int  value9      = 9;
    int  value61     = 61;
    int  value113    = 113;
    int  value165    = 165;
    
    int  value10     = 10;
    int  value62     = 62;
    int  value114    = 114;
    int  value166    = 166;
    
    int  value11     = 11;
    int  value63     = 63;
    int  value115    = 115;
    int  value167    = 167;
    
    int  value12     = 12;
    int  value64     = 64;
    int  value116    = 116;
    int  value168    = 168;
    
    int  value13     = 13;
    int  value65     = 65;
    int  value117    = 117;
    int  value169    = 169;
    
    int  value14     = 14;
    int  value66     = 66;
    int  value118    = 118;
    int  value170    = 170;
    
    int  value15     = 15;
    int  value67     = 67;
    int  value119    = 119;
    int  value171    = 171;
    
    int  value16     = 16;
    int  value68     = 68;
    int  value120    = 120;
    int  value172    = 172;
    
    /**
     * The fourth column ends at 172, so rows for N from 17 through 25 carry only N, N+52 and
     * N+104. This fills the remaining ranges 17–25, 69–77 and 121–129.
     */
    int  value17     = 17;
    int  value69     = 69;
    int  value121    = 121;
    
    int  value18     = 18;
    int  value70     = 70;
    int  value122    = 122;
    
    int  value19     = 19;
    int  value71     = 71;
    int  value123    = 123;
    
    int  value20     = 20;
    int  value72     = 72;
    int  value124    = 124;
    
    int  value21     = 21;
    int  value73     = 73;
    int  value125    = 125;
    
    int  value22     = 22;
    int  value74     = 74;
    int  value126    = 126;
    
    int  value23     = 23;
    int  value75     = 75;
    int  value127    = 127;
    
    int  value24     = 24;
    int  value76     = 76;
    int  value128    = 128;
    
    int  value25     = 25;
    int  value77     = 77;
    int  value129    = 129;
}
