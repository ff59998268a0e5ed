/*
 * Builds a settings screen over TabTweakClient.CONFIG with seven position buttons, four sliders
 * sharing two rows, and a done button. Every button press and slider change writes into the shared
 * config and saves it immediately, after which refreshSliderVisibility sets field_22764 on each
 * slider to match the chosen position. HorizontalSlider passes its normalized value to lambdas
 * that map it onto the ranges normalize enforces. Closing saves again and returns to the parent
 * screen.
 */
package com.example.tabtweak;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;

public class TabTweakConfigScreen extends class_437 {
    private final class_437 parent;
    private final TabTweakConfig config;

    private HorizontalSlider cornerSlider;
    private HorizontalSlider bottomInsetSlider;
    private HorizontalSlider customXSlider;
    private HorizontalSlider customYSlider;

    public TabTweakConfigScreen(class_437 parent) {
        super(class_2561.method_43471("tabtweak.config.title"));
        this.parent = parent;
        // Same object the tick handler reads, so edits apply at once; CONFIG must already be
        // loaded when this runs.
        this.config = TabTweakClient.CONFIG;
    }

    @Override
    protected void method_25426() {
        // Clamping first keeps the slider start values computed below within 0..1.
        config.normalize();

        int centerX = this.field_22789 / 2;

        int gridTop = 48;
        int btnW = 110;
        int btnH = 20;
        int gap = 4;
        // Three 110-wide buttons plus two 4-pixel gaps make a 338-pixel row; on a 640-wide screen
        // startX is 320 - 169 = 151.
        int rowW = btnW * 3 + gap * 2;
        int startX = centerX - rowW / 2;

        addPositionButton(startX, gridTop, btnW, btnH, TabPosition.TOP_LEFT);
        addPositionButton(startX + btnW + gap, gridTop, btnW, btnH, TabPosition.TOP_CENTER);
        addPositionButton(startX + (btnW + gap) * 2, gridTop, btnW, btnH, TabPosition.TOP_RIGHT);

        addPositionButton(startX, gridTop + btnH + gap, btnW, btnH, TabPosition.BOTTOM_LEFT);
        addPositionButton(startX + btnW + gap, gridTop + btnH + gap, btnW, btnH, TabPosition.BOTTOM_CENTER);
        addPositionButton(startX + (btnW + gap) * 2, gridTop + btnH + gap, btnW, btnH, TabPosition.BOTTOM_RIGHT);

        method_37063(
                class_4185.method_46430(TabPosition.CUSTOM.getDisplayName(), b -> selectPosition(TabPosition.CUSTOM))
                        .method_46434(startX, gridTop + (btnH + gap) * 2, rowW, btnH)
                        .method_46431()
        );

        int sliderW = Math.min(280, this.field_22789 - 40);
        int sliderX = centerX - sliderW / 2;
        // Three 24-pixel rows below gridTop plus a 16-pixel margin: 48 + 72 + 16 = 136.
        int sliderY = gridTop + (btnH + gap) * 3 + 16;

        // Slider v maps to 0.05..0.55: the default 0.32 starts at (0.32 - 0.05) / 0.50 = 0.54,
        // which maps back to 0.32.
        cornerSlider = method_37063(new HorizontalSlider(
                sliderX,
                sliderY,
                sliderW,
                20,
                class_2561.method_43471("tabtweak.config.corner_fraction"),
                (config.cornerFraction - 0.05) / 0.50,
                v -> {
                    config.cornerFraction = 0.05 + v * 0.50;
                    config.save();
                },
                v -> class_2561.method_43469("tabtweak.config.corner_fraction.value", String.format("%.2f", 0.05 + v * 0.50))
        ));

        // Maps v to 20..400 with rounding: the default 120 starts at 100 / 380 ≈ 0.263, which maps
        // back to 20 + 100 = 120.
        bottomInsetSlider = method_37063(new HorizontalSlider(
                sliderX,
                sliderY + 24,
                sliderW,
                20,
                class_2561.method_43471("tabtweak.config.bottom_inset"),
                (config.bottomInset - 20) / 380.0,
                v -> {
                    config.bottomInset = 20 + (int) Math.round(v * 380.0);
                    config.save();
                },
                v -> class_2561.method_43469("tabtweak.config.bottom_inset.value", 20 + (int) Math.round(v * 380.0))
        ));

        // Placed exactly over cornerSlider; v maps to -1..1, so the default 0.32 starts at 0.66.
        customXSlider = method_37063(new HorizontalSlider(
                sliderX,
                sliderY,
                sliderW,
                20,
                class_2561.method_43471("tabtweak.config.offset_x"),
                (config.offsetXFraction + 1.0) / 2.0,
                v -> {
                    config.offsetXFraction = -1.0 + v * 2.0;
                    config.save();
                },
                v -> class_2561.method_43469("tabtweak.config.offset_x.value", String.format("%.2f", -1.0 + v * 2.0))
        ));

        // Shares the row of bottomInsetSlider; v maps to -200..400, so the default -4 starts at
        // 196 / 600 ≈ 0.327.
        customYSlider = method_37063(new HorizontalSlider(
                sliderX,
                sliderY + 24,
                sliderW,
                20,
                class_2561.method_43471("tabtweak.config.offset_y"),
                (config.offsetY + 200) / 600.0,
                v -> {
                    config.offsetY = -200 + (int) Math.round(v * 600.0);
                    config.save();
                },
                v -> class_2561.method_43469("tabtweak.config.offset_y.value", -200 + (int) Math.round(v * 600.0))
        ));

        // Goes through method_25419, so the done button saves and returns to the parent like any
        // other close.
        method_37063(class_4185.method_46430(class_5244.field_24334, b -> method_25419())
                .method_46434(centerX - 100, this.field_22790 - 28, 200, 20)
                .method_46431());

        // Must run after all four sliders are assigned, since it dereferences each of them.
        refreshSliderVisibility();
    }

    private void addPositionButton(int x, int y, int w, int h, TabPosition position) {
        method_37063(class_4185.method_46430(position.getDisplayName(), b -> selectPosition(position))
                .method_46434(x, y, w, h)
                .method_46431());
    }

    private void selectPosition(TabPosition position) {
        config.position = position;
        config.save();
        refreshSliderVisibility();
    }

    private void refreshSliderVisibility() {
        boolean custom = config.position == TabPosition.CUSTOM;
        boolean top = config.position.isTop();
        boolean bottom = config.position.isBottom();
        boolean side = config.position.isLeft() || config.position.isRight();

        // cornerSlider and customXSlider never get the flag together, as one needs a non-custom
        // position and the other CUSTOM; bottomInsetSlider needs a non-custom bottom position and
        // customYSlider a custom or top one.
        cornerSlider.field_22764 = !custom && side;
        bottomInsetSlider.field_22764 = !custom && bottom;

        customXSlider.field_22764 = custom;
        customYSlider.field_22764 = custom || top;
        // Top positions and CUSTOM both read offsetY in resolveOffsetY, so the custom-Y slider
        // edits it here too and its value is re-synced from the config.
        if (!custom && top) {
            customYSlider.setValueNormalized((config.offsetY + 200) / 600.0);
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        super.method_25394(context, mouseX, mouseY, deltaTicks);

        // Draws the title at y 18 and the current-position line at y 34, both at half of
        // field_22789, after the superclass rendering.
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 18, 0xFFFFFF);
        context.method_27534(
                this.field_22793,
                class_2561.method_43469("tabtweak.config.current", config.position.getDisplayName()),
                this.field_22789 / 2,
                34,
                0xA0A0A0
        );
    }

    @Override
    public void method_25419() {
        // Saves once more even though each change already saved, then shows the parent only if
        // field_22787 is set.
        config.save();
        if (this.field_22787 != null) {
            this.field_22787.method_1507(parent);
        }
    }

    /**
     * Treats field_22753 as a 0..1 value; the lambdas passed in convert it to config units both
     * for the label and for storage.
     */
    private static final class HorizontalSlider extends class_357 {
        private final ValueConsumer onChange;
        private final MessageFactory messageFactory;

        HorizontalSlider(int x, int y, int width, int height, class_2561 message, double value, ValueConsumer onChange, MessageFactory messageFactory) {
            super(x, y, width, height, message, value);
            this.onChange = onChange;
            this.messageFactory = messageFactory;
            // The superclass only receives the static message, so the label is rebuilt from the
            // starting value here.
            this.method_25346();
        }

        void setValueNormalized(double value) {
            this.method_25347(value);
        }

        @Override
        protected void method_25346() {
            this.method_25355(messageFactory.create(this.field_22753));
        }

        @Override
        protected void method_25344() {
            onChange.accept(this.field_22753);
        }

        @FunctionalInterface
        interface ValueConsumer {
            void accept(double value);
        }

        @FunctionalInterface
        interface MessageFactory {
            class_2561 create(double value);
        }
    }
}
