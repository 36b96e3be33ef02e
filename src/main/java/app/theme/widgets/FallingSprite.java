package app.theme.widgets;

import android.graphics.Bitmap;
import android.graphics.Paint;

import java.util.Random;

/**
 * A sprite that drifts down (or up) between just above the top and bottomLimit, fading a shared
 * paint as it goes.
 */
public class FallingSprite {
    // for transparency;

    public static Paint paint = new Paint();
    public Bitmap bitmap;
    public int width, height;
    // drift : horizontal
    public float x, y, fallSpeed, stepSize, startX, drift;
    public int bottomLimit;
    public boolean active, falling;

    public FallingSprite(Bitmap mBitmap, int bottomHeight, int xMax) {
        Random random = new Random();
        // Fall speed is between 1 and 4 pixels per move.
        fallSpeed = 1 + random.nextFloat() * 3f;

        // scale the icon
        float scale = random.nextFloat() * 0.5f;
        // Scale is drawn from [0, 0.5); near-zero draws are raised to 0.1, so the scaled bitmap
        // stays at least one tenth of the source, and at least one pixel each way.
        if (scale <= .01) scale = .1f;
        width = Math.max(1, (int) (mBitmap.getWidth() * scale));
        height = Math.max(1, (int) (mBitmap.getHeight() * scale));

        try {
            bitmap = Bitmap.createScaledBitmap(mBitmap, width, height, true);
        } catch (Exception e) {
        }

        // x and y position. y sets to just off-screen to create an effect
        // where the flowers appear to fall from the sky.
        x = random.nextFloat() * xMax;
        startX = x;
        y = -bitmap.getHeight();

        // Adding the sprite height lets it travel fully past bottomHeight before it wraps.
        this.bottomLimit = bottomHeight + bitmap.getHeight();
        this.stepSize = 8;
        this.active = false;

        drift = random.nextFloat() * 3f;
        // Maps [0, 3) to [-1.5, 1.5), so about half the sprites drift left, e.g. 2.4 becomes -0.6.
        if (drift >= 1.5) drift = drift - 3;
        // take care that you enabled transparency in imageview
        paint.setAlpha(255);
    }

    /**
     * Moves one frame: down when falling is true, up otherwise, and on leaving the range puts the
     * sprite back at the other end and at startX.
     */
    public void move(boolean falling) {
        this.falling = falling;
        if (falling) {
            this.y += fallSpeed;
            this.x += drift;
            updateAlpha();
            if (this.y >= bottomLimit) {
                this.y = -bitmap.getHeight();
                this.x = this.startX;
            }
        } else {
            this.y -= fallSpeed;
            this.x += drift;
            updateAlpha();
            if (this.y <= -bitmap.getHeight()) {
                this.y = bottomLimit;
                this.x = this.startX;
            }
        }
    }

    /**
     * Moves stepSize towards the target on each axis, and each call shrinks stepSize by 10%; from
     * 8 it takes 20 calls to fall below 1, which resets it to 8 and clears active.
     */
    public void steerTowards(float targetX, float targetY) {
        if (this.x + (this.bitmap.getWidth() / 2f) <= targetX) {
            this.x += stepSize;
            if (this.y + (this.bitmap.getHeight() / 2f) <= targetY) {
                this.y += stepSize;
            } else {
                this.y -= stepSize;
            }
        } else {
            this.x -= stepSize;
            if (this.y + (this.bitmap.getHeight() / 2f) <= targetY) {
                this.y += stepSize;
            } else {
                this.y -= stepSize;
            }
        }
        updateAlpha();
        stepSize = (float) (stepSize * 0.9);
        if (stepSize < 1) {
            stepSize = 8;
            this.active = false;
        }
    }

    // fades the shared paint out as the sprite moves towards the end of its path
    public void updateAlpha() {
        if (this.falling) {
            // Integer division: with bottomLimit 1000 the first cut is y <= 500, full opacity.
            if (this.y <= (this.bottomLimit / 2)) {
                paint.setAlpha(255);
            } else if (this.y > (this.bottomLimit / 2) && this.y <= ((2 * (this.bottomLimit)) / 3)) {
                paint.setAlpha(220);
            } else if (this.y > ((2 * (this.bottomLimit)) / 3) && this.y <= ((3 * (this.bottomLimit)) / 4)) {
                paint.setAlpha(190);
            }
            else if (this.y > ((3 * (this.bottomLimit)) / 4) && this.y <= ((4 * (this.bottomLimit)) / 5)) {
                paint.setAlpha(160);
            }
            else if (this.y > ((4 * (this.bottomLimit)) / 5) && this.y <= ((5 * (this.bottomLimit)) / 6)) {
                paint.setAlpha(140);
            }
            else if (this.y > ((5 * (this.bottomLimit)) / 6) && this.y <= ((6 * (this.bottomLimit)) / 7)) {
                paint.setAlpha(120);
            }
            else if (this.y > ((6 * (this.bottomLimit)) / 7) && this.y <= ((7 * (this.bottomLimit)) / 8)) {
                paint.setAlpha(90);
            }
            else if (this.y > ((7 * (this.bottomLimit)) / 8) && this.y <= ((8 * (this.bottomLimit)) / 9)) {
                paint.setAlpha(25);
            } else {
                paint.setAlpha(0);

            }
        } else {
            // Moving up, the fade mirrors the falling case, keyed on fractions of bottomLimit as y
            // nears the top.
            if (this.y >= (this.bottomLimit / 2)) {
                paint.setAlpha(255);
            } else if (this.y < (this.bottomLimit / 2) && this.y >= (this.bottomLimit / 3)) {
                paint.setAlpha(220);
            } else if (this.y < (this.bottomLimit / 3) && this.y >= (this.bottomLimit / 4)) {
                paint.setAlpha(190);
            }
            else if (this.y < (this.bottomLimit / 4) && this.y >= (this.bottomLimit / 5)) {
                paint.setAlpha(160);
            }
            else if (this.y < (this.bottomLimit / 5) && this.y >= (this.bottomLimit / 6)) {
                paint.setAlpha(140);
            }
            else if (this.y < (this.bottomLimit / 6) && this.y >= (this.bottomLimit / 7)) {
                paint.setAlpha(120);
            }
            else if (this.y < (this.bottomLimit / 7) && this.y >= (this.bottomLimit / 8)) {
                paint.setAlpha(100);
            }
            else if (this.y < (this.bottomLimit / 8) && this.y >= (this.bottomLimit / 9)) {
                paint.setAlpha(80);
            }
            else if (this.y < (this.bottomLimit / 9) && this.y >= (this.bottomLimit / 10)) {
                paint.setAlpha(25);
            } else {
                paint.setAlpha(0);
            }
        }
    }
}
