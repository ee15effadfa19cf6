/*
 * Reads parallel arrays of file paths and names from the intent and turns each path into a file
 * URI string for ImagePagerAdapter. The action bar title follows the selected page. Share resolves
 * the file on the current page and passes it through interstitial step 2 to ShareActivity.share.
 * Delete removes that file and finishes with its pager index.
 */
package com.garnomex.photo.entertainment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.garnomex.photo.entertainment.ads.InterstitialAds;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Pages through My creations one file at a time, opened at "current". Deleting a file returns
 * RESULT_OK with its index as "pos", so SavedImagesActivity drops it from its grid.
 */
public class IndividualShareActivity extends AppCompatActivity {
    /**
     * Indexed by pager position: filePaths[i] and fileNames[i] describe page i, so both arrays
     * must be at least as long as the adapter's list.
     */
    private String[] filePaths;
    private String[] fileNames;
    /**
     * Only used as the total in the title.
     */
    private int size;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MainActivity.setUpWindow(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_individual_share);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // "FilePathStrings" must be present, because filePaths.length is read two lines below.
        filePaths = getIntent().getStringArrayExtra("FilePathStrings");
        fileNames = getIntent().getStringArrayExtra("FileNameStrings");
        // When the sender gives no "size", the number of paths is used.
        size = getIntent().getIntExtra("size", filePaths.length);
        List<String> imageUris = new ArrayList<>();
        for (String path : filePaths) {
            imageUris.add(Uri.fromFile(new File(path)).toString());
        }
        viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new ImagePagerAdapter(this, imageUris));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        int current = getIntent().getIntExtra("current", 0);
        // Jumps to the opening page without a scroll animation. The title for that page is then
        // set directly rather than left to the page listener.
        viewPager.setCurrentItem(current, false);
        showTitle(current);
        findViewById(R.id.share_button).setOnClickListener(v -> {
            // The file is chosen at tap time. On the middle page of three saved files, this is the
            // second path.
            final File shown = new File(filePaths[viewPager.getCurrentItem()]);
            InterstitialAds.showInterstitial(this, () -> ShareActivity.share(this, shown), 2);
        });
        findViewById(R.id.delete_button).setOnClickListener(v -> deleteShown());
    }

    private void showTitle(int position) {
        // For fileNames[1] = "2000.jpg", position 1 and size 3, the title is "2000.jpg (2/3)".
        getSupportActionBar().setTitle(fileNames[position] + " (" + (position + 1) + "/" + size + ")");
    }

    private void deleteShown() {
        int position = viewPager.getCurrentItem();
        new File(filePaths[position]).delete();
        // "pos" is the pager index, which is also the file's index in the arrays the caller sent.
        setResult(RESULT_OK, new Intent().putExtra("pos", position));
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen, as on SavedImagesActivity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
