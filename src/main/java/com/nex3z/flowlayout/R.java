package com.nex3z.flowlayout;

public final class R {
    private R() {}

    public static final class attr {

        public static final int flChildSpacing = 0x7f040195;
        public static final int flChildSpacingForLastRow = 0x7f040196;
        public static final int flFlow = 0x7f040197;
        public static final int flMaxRows = 0x7f040198;
        public static final int flMinChildSpacing = 0x7f040199;
        public static final int flRowSpacing = 0x7f04019a;
        public static final int flRowVerticalGravity = 0x7f04019b;
        public static final int flRtl = 0x7f04019c;

        private attr() {}
    }

    public static final class id {

        public static final int align = 0x7f0a0055;
        public static final int auto = 0x7f0a0060;
        public static final int bottom = 0x7f0a0078;
        public static final int center = 0x7f0a00ba;
        public static final int top = 0x7f0a044f;

        private id() {}
    }

    public static final class styleable {

        public static final int[] FlowLayout = {
                android.R.attr.gravity,
                R.attr.flChildSpacing,
                R.attr.flChildSpacingForLastRow,
                R.attr.flFlow,
                R.attr.flMaxRows,
                R.attr.flMinChildSpacing,
                R.attr.flRowSpacing,
                R.attr.flRowVerticalGravity,
                R.attr.flRtl,
                0x7f040217,
                0x7f04027c
        };
        public static final int FlowLayout_android_gravity = 0;
        public static final int FlowLayout_flChildSpacing = 1;
        public static final int FlowLayout_flChildSpacingForLastRow = 2;
        public static final int FlowLayout_flFlow = 3;
        public static final int FlowLayout_flMaxRows = 4;
        public static final int FlowLayout_flMinChildSpacing = 5;
        public static final int FlowLayout_flRowSpacing = 6;
        public static final int FlowLayout_flRowVerticalGravity = 7;
        public static final int FlowLayout_flRtl = 8;
        public static final int FlowLayout_itemSpacing = 9;
        public static final int FlowLayout_lineSpacing = 10;

        private styleable() {}
    }
}
