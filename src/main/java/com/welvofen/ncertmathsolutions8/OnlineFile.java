/*
 * Shows a one-column list of downloadable textbook PDFs chosen by three numeric selectors that
 * arrive as string extras on the launching Intent: an edition, a medium and a class position.
 * onCreate parses those selectors, loads every title array from resources and sets the toolbar
 * title. Only then does it call populateFileList, which uses the selectors to copy one title array
 * and pick its matching set of PDF links. The titles, links and one icon go to a DownloadAdapter
 * kept in a field, so removeFile and refreshList can later ask it to re-bind its rows. The
 * overflow menu either opens the app's store listing or starts a plain-text share of a store link.
 */
package com.welvofen.ncertmathsolutions8;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.DownloadAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

/**
 * Activity whose fields hold the parsed selectors, all loaded title arrays and the adapter built
 * from them; the selector fields must be set before populateFileList reads them.
 */
public class OnlineFile extends AppCompatActivity {

    /**
     * Suffixes for the toolbar title, indexed directly by classIndex; the Hindi array is used when
     * languageIndex is 0 and the English one for any other value.
     */
    String[] englishChapterTitles;
    String[] hindiChapterTitles;
    /**
     * Forty title arrays, one per edition, medium and class, all filled from string-array
     * resources in onCreate; populateFileList copies at most one of them into the list. The names
     * count classes upward while classIndex counts downward, so position 0 picks the Class10 array
     * and position 9 the Class1 array.
     */
    String[] oldHindiClass1Books;
    String[] oldHindiClass2Books;
    String[] oldHindiClass3Books;
    String[] oldHindiClass4Books;
    String[] oldHindiClass5Books;
    String[] oldHindiClass6Books;
    String[] oldHindiClass7Books;
    String[] oldHindiClass8Books;
    String[] oldHindiClass9Books;
    String[] oldHindiClass10Books;
    /**
     * Old-edition English-medium titles, used when bookEdition is 0 and languageIndex is 1.
     */
    String[] oldEnglishClass1Books;
    String[] oldEnglishClass2Books;
    String[] oldEnglishClass3Books;
    String[] oldEnglishClass4Books;
    String[] oldEnglishClass5Books;
    String[] oldEnglishClass6Books;
    String[] oldEnglishClass7Books;
    String[] oldEnglishClass8Books;
    String[] oldEnglishClass9Books;
    String[] oldEnglishClass10Books;
    /**
     * New-edition Hindi-medium titles, used when bookEdition is 1 and languageIndex is 0.
     */
    String[] newHindiClass1Books;
    String[] newHindiClass2Books;
    String[] newHindiClass3Books;
    String[] newHindiClass4Books;
    String[] newHindiClass5Books;
    String[] newHindiClass6Books;
    String[] newHindiClass7Books;
    String[] newHindiClass8Books;
    String[] newHindiClass9Books;
    String[] newHindiClass10Books;
    /**
     * New-edition English-medium titles, used when bookEdition is 1 and languageIndex is 1;
     * several of these classes get no link at all.
     */
    String[] newEnglishClass1Books;
    String[] newEnglishClass2Books;
    String[] newEnglishClass3Books;
    String[] newEnglishClass4Books;
    String[] newEnglishClass5Books;
    String[] newEnglishClass6Books;
    String[] newEnglishClass7Books;
    String[] newEnglishClass8Books;
    String[] newEnglishClass9Books;
    String[] newEnglishClass10Books;
    /**
     * 0 selects the old arrays and links under the CG OLD folder, 1 the new ones under CG NEW; any
     * other value matches no branch and leaves the title list empty.
     */
    int bookEdition;
    /**
     * 0 selects Hindi-medium arrays and links under HND, 1 English-medium ones under ENG; it also
     * decides which chapter-title array supplies the toolbar suffix.
     */
    int languageIndex;
    /**
     * Position from 0 to 9, where 0 means class 10 and 9 means class 1. onCreate indexes the
     * chapter-title arrays with it before the list is built, so a value outside those arrays
     * throws there first.
     */
    int classIndex;
    /**
     * Toolbar prefix read from the Intent without a check; if the extra is absent, Java string
     * concatenation writes the word null before the separator.
     */
    String toolText;
    /**
     * Each matching branch sets this to a one-element array with the same drawable, whatever the
     * number of files; it stays null if no branch has matched yet.
     */
    int[] iconIds;
    /**
     * Replaced wholesale by each matching branch; it is empty, not null, for the new English
     * classes that have no book.
     */
    String[] fileUrls;
    /**
     * Raw-typed adapter assigned in populateFileList. removeFile and refreshList dereference it,
     * so they must not run before onCreate has built the list.
     */
    RecyclerView.Adapter adapter;

    // Picks the book titles and download links for the chosen edition, medium and class
    private void populateFileList() {

        // Fixed size tells RecyclerView that adapter changes do not alter its own dimensions, so
        // it can skip re-measuring; a grid with one span lays items out as a single column.
        RecyclerView recyclerView = findViewById(R.id.view_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        // A fresh list on each call. If the selectors match no branch it stays empty, and the
        // adapter is still built with whatever iconIds and fileUrls held before, which is null on
        // the first call.
        ArrayList<String> fileName = new ArrayList<>();

        // Every level uses separate if statements instead of else-if, but each test is an equality
        // on one value, so at most one innermost branch runs. Example: edition 0, medium 0,
        // position 0 copies oldHindiClass10Books and sets six links.
        if (bookEdition == 0) {
            if (languageIndex == 0) {
                if (classIndex == 0) {
                    // Collections.addAll copies the resource array's elements into the ArrayList,
                    // so the adapter gets a list rather than the raw array.
                    Collections.addAll(fileName, oldHindiClass10Books);
                    iconIds = new int[]{R.drawable.client_file};
                    // These links are handed to the adapter together with the titles from
                    // oldHindiClass10Books, so an entry added, dropped or moved here needs the
                    // same change in that resource array.
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class10 - Sanskrit-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class10 - English-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class10 - Hindi-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class10 - Vigyan-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class10 - Samajik Vigyan-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class10 - Maths-reduced.pdf"

                    };
                }
                // Position 1 means class 9: six links, in a different subject order from class 10.
                if (classIndex == 1) {
                    Collections.addAll(fileName, oldHindiClass9Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class9 - English-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class9 - Hindi-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class9 - Vigyan-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class9 - Sanskrit-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class9 - Samajik Vigyan-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class9 - Maths-reduced.pdf"

                    };
                }
                // Class 8 has social science split into two PDFs, which brings this set to eight
                // links.
                if (classIndex == 2) {
                    Collections.addAll(fileName, oldHindiClass8Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class8 - English-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class8 - Hindi-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class8 - Science-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class8 - Sanskrit-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class8 - Sahayak Vachan-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class8 - Samajik Vigyan (Part-1 Itihas & Nagrik shashtra)-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class8 - Samajik Vigyan (Part-2 Bhugol)-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class8 - Maths-reduced.pdf"

                    };
                }
                // Class 7 has seven links, again with social science in two parts.
                if (classIndex == 3) {
                    Collections.addAll(fileName, oldHindiClass7Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class7 - English-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class7 - Hindi-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class7 - Science-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class7 - Samajik Vigyan (Bhugol-Part-II)-7-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class7 - Samajik Vigyan(Part-I Itihas & Nagrik shastra)-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class7 - Sanskrit-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class7 - Maths-reduced.pdf"

                    };
                }
                // Class 6 has seven links; the English book comes near the end here, unlike
                // classes 7 to 9.
                if (classIndex == 4) {
                    Collections.addAll(fileName, oldHindiClass6Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class6 - Hindi-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class6 - Science-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class6 - Sanskrit-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class6 - Samajik Vigyan (Bhugol Part-II)-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class6 - Samajik Vigyan (Part-I Itihas Nagrik Shashtra)-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class6 - English-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class6 - Maths-reduced.pdf"

                    };
                }
                // Classes 5, 4 and 3 of the old Hindi medium carry nine links each, more than any
                // higher class except class 8.
                if (classIndex == 5) {
                    Collections.addAll(fileName, oldHindiClass5Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class5 - Kudukh-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class5 - Halbi-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class5 - Surgujiha-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class5 - Gondi (Kanker)-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class5 - Gondi (Dantewada)-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class5 - Hindi-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class5 - EVS-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class5 - English-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class5 - Maths-reduced.pdf"

                    };
                }
                // Class 4 has nine links, listed in a different order from class 5.
                if (classIndex == 6) {
                    Collections.addAll(fileName, oldHindiClass4Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class4 - Halbi-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class4 - Surgujiha-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class4 - Gondi (Kanker)-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class4 - Gondi (Dantewada)-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class4 - Kudukh-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class4 - Hindi-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class4 - EVS-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class4 - English-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class4 - Maths-reduced.pdf"

                    };
                }
                // Class 3 has nine links, listed in yet another order.
                if (classIndex == 7) {
                    Collections.addAll(fileName, oldHindiClass3Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class3 - Kudukh-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class3 - Halbi-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class3 - Surgujiya-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class3 - Hindi-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class3 - Gondi (Kanker)-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class3 - Gondi (dantewada)-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class3 - EVS-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class3 - English-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class3 - Maths-reduced.pdf"

                    };
                }
                // Positions 8 and 9, classes 2 and 1, have three links each.
                if (classIndex == 8) {
                    Collections.addAll(fileName, oldHindiClass2Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class2 - Chhattisgarhi (Raipur,Durg,Bastar) 2021-22-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class2 - English-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class2 - Maths-reduced.pdf"

                    };
                }
                // Class 1 follows the class 2 pattern with three links.
                if (classIndex == 9) {
                    Collections.addAll(fileName, oldHindiClass1Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class1 - Chhattisgarhi (Raipur, Durg, Bastar) - 2021-22-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class1 - English-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/HND/Class1 - Maths-reduced.pdf"

                    };
                }
            }
            // English-medium old edition. Links point to the ENG folder, and classes 5 to 3 drop
            // to four links each.
            if (languageIndex == 1) {
                if (classIndex == 0) {
                    Collections.addAll(fileName, oldEnglishClass10Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class10 - Sanskrit-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class10 - English-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class10 - Hindi-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class10 - Science-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class10 - SST-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class10 - Maths-reduced.pdf"

                    };
                }
                // Class 9 English-medium has six links, in the same subject order as the
                // Hindi-medium class 9 set.
                if (classIndex == 1) {
                    Collections.addAll(fileName, oldEnglishClass9Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class9 - English-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class9 - Hindi-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class9 - Science-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class9 - Sanskrit-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class9 - SST-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class9 - Maths-reduced.pdf"

                    };
                }
                // Eight links; some file names here have no spaces around the hyphen, and they
                // must match the server paths exactly as written.
                if (classIndex == 2) {
                    Collections.addAll(fileName, oldEnglishClass8Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class8 - English-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class8 - Hindi-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class8-Science-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class8 - Sanskrit-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class8 - Sahayak Vachan-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class8-SST (Bhugol Part-II)-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class8-SST (Part-I)-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class8-Maths-reduced.pdf"

                    };
                }
                // Class 7 English-medium old edition.
                if (classIndex == 3) {
                    Collections.addAll(fileName, oldEnglishClass7Books);
                    iconIds = new int[]{R.drawable.client_file};
                    // The comma after the last link is legal in a Java array initializer and adds
                    // no empty element, so this set still has seven entries.
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class7 - English-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class7 - Hindi-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class7-Science-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class7-SST (Bhugol Part-II)-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class7-SST (Part-I)-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class7 - Sanskrit-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class7-Maths-reduced.pdf",

                    };
                }
                // Class 6 has seven links, with English second to last as in the Hindi-medium set.
                if (classIndex == 4) {
                    Collections.addAll(fileName, oldEnglishClass6Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class6 - Hindi-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class6-Science-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class6 - Sanskrit-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class6-SST-(Bhugol Part-II)-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class6-SST (Part-1)-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class6 - English-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class6-Maths-reduced.pdf"

                    };
                }
                // Classes 5, 4 and 3 each have four links: Hindi, EVS, English and Maths.
                if (classIndex == 5) {
                    Collections.addAll(fileName, oldEnglishClass5Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class5 - Hindi-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class5-Evs-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class5 - English-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class5-Maths-reduced.pdf"

                    };
                }
                // Class 4 has the same four-link shape as class 5.
                if (classIndex == 6) {
                    Collections.addAll(fileName, oldEnglishClass4Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class4 - Hindi-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class4-Evs-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class4 - English-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class4-Maths-reduced.pdf"

                    };
                }
                // Class 3 has the same four-link shape as class 5.
                if (classIndex == 7) {
                    Collections.addAll(fileName, oldEnglishClass3Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class3 - Hindi-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class3-Evs-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class3 - English-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class3-Maths-reduced.pdf"

                    };
                }
                // Class 2 has three links.
                if (classIndex == 8) {
                    Collections.addAll(fileName, oldEnglishClass2Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class2 - Chhattisgarhi (Raipur,Durg,Bastar) 2021-22-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class2 - English-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class2-Maths-reduced.pdf"

                    };
                }
                // Class 1 has three links.
                if (classIndex == 9) {
                    Collections.addAll(fileName, oldEnglishClass1Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class1 - Chhattisgarhi (Raipur, Durg, Bastar) - 2021-22-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class1 - English-reduced.pdf",
                            "https://books.example/Server_Data/CG/CG OLD/ENG/Class1-Maths-reduced.pdf"

                    };
                }
            }
        }

        // New edition, with the same class positions as above; links sit under CG NEW and use flat
        // upper-case file names.
        if (bookEdition == 1) {
            if (languageIndex == 0) {
                if (classIndex == 0) {
                    Collections.addAll(fileName, newHindiClass10Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG NEW/HND/SHYAMLA_SANSKRIT-10.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/FLIGHT_ENGLISH_READER-10.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/HINDI-10.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/VIGYAN_-_10.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/SAMAJIK_VIGYAN_-_10.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/GANIT_-_10.pdf"

                    };
                }
                // Class 9 new Hindi-medium has seven links, one more than the old edition's class
                // 9.
                if (classIndex == 1) {
                    Collections.addAll(fileName, newHindiClass9Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG NEW/HND/FLIGHT_ENGLISH_READER_-9.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/HINDI-9.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/VIGYAN_-_9.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/SALILA_SANSKRIT_-_9.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/SAMAJIK_VIGYAN_-_9.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/NAITIK_MULYA_EVAM_YOG_SHIKSHA_BHAG-3.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/GANIT_-_9.pdf"

                    };
                }
                // Class 8 has eight links, including two social science parts.
                if (classIndex == 2) {
                    Collections.addAll(fileName, newHindiClass8Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG NEW/HND/ENGLISH_READER_-8.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/MANORAMA-8.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/HINDI_CHHATTISGARH_BHARTI-8.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/VIGYAN_EVAM_PRAUDYOGIKI-8.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/SAHAYAK_VACHAN-8.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/SAMAJIK_VIGYAN-8_BHAG-2(Geography).pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/SAMAJIK_VIGYAN-8_BHAG-1(ITIHAS_&_NAGRIK_SHASTRA).pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/GANIT-8.pdf"

                    };
                }
                // Class 7 has seven links.
                if (classIndex == 3) {
                    Collections.addAll(fileName, newHindiClass7Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG NEW/HND/ENGLISH_READER-7.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/HINDI_CHHATTISGARH_BHARTI-7.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/VIGYAN_EVAM_PRAUDYOGIKI-7.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/SAMAJIK_VIGYAN-7_Bhag-1_(ITIHAS_&_NAGRIK_SHASTRA).pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/SAMAJIK_VIGYAN-7_BHAG-2_(Geography)_.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/SURBHI_-7.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/GANIT-7.pdf"

                    };
                }
                // Class 6 has six links.
                if (classIndex == 4) {
                    Collections.addAll(fileName, newHindiClass6Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG NEW/HND/English_Reader-6.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/HINDI_CHHATTISGARH_BHARTI-6.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/SAMAJIK_VIGYAN-6_BHAG-2_(Geography).pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/SAMAJIK_VIGYAN-6.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/SURBHI-6.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/GANIT-6.pdf"

                    };
                }
                // Classes 5, 4 and 3 each have nine links, several combining Hindi with Sanskrit
                // in one PDF.
                if (classIndex == 5) {
                    Collections.addAll(fileName, newHindiClass5Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG NEW/HND/English-5.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/Hindi-_Kudukh_&_Sanskrit-5.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/Hindi-Halbi_&_Sanskrit-5.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/Hindi-Surgujiya_&_Sanskrit-5.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/Hindi-Gondi(kanker)_&_Sanskrit-5.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/Hindi-Gondi_(Dantewada)&Sanskrit-5.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/Hindi-Chhattisgarhi_&_Sanskrit-5.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/PARYAVARAN_ADDHAYAN-5.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/GANIT-5.pdf"
                    };
                }
                // Class 4 has nine links.
                if (classIndex == 6) {
                    Collections.addAll(fileName, newHindiClass4Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG NEW/HND/English-4.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/Hindi-Halbi_&_Sanskrit-4.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/Hindi-Surgujiya_&_Sanskrit-4.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/Hindi-Gondi(kanker)_&_Sanskrit-4.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/Hindi-(Dantewada)&Sanskrit-4.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/Hindi-_Kudukh_&_Sanskrit-4.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/Hindi-Chhattisgarhi_&_Sanskrit-4.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/PARYAVARAN_ADDHAYAN-4.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/GANIT-4.pdf"

                    };
                }
                // Class 3 has nine links.
                if (classIndex == 7) {
                    Collections.addAll(fileName, newHindiClass3Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG NEW/HND/English-3.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/Hindi-_Kudukh_&_Sanskrit-3.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/Hindi-Halbi_&_Sanskrit-3.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/Hindi-Surgujiya_&_Sanskrit-3.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/Hindi-Chhattisgarhi_&_Sanskrit-3.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/Hindi-Gondi(kanker)_and_Sanskrit-3.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/Hindi-Gondi_(Dantewada)&Sanskrit-3.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/PARYAVARAN_ADDHYAN-3.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/GANIT-3.pdf"

                    };
                }
                // Class 2 has three links.
                if (classIndex == 8) {
                    Collections.addAll(fileName, newHindiClass2Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG NEW/HND/English-2.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/Hindi-2.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/GANIT-2.pdf"

                    };
                }
                // Class 1 has three links.
                if (classIndex == 9) {
                    Collections.addAll(fileName, newHindiClass1Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG NEW/HND/English-1.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/Hindi-1.pdf",
                            "https://books.example/Server_Data/CG/CG NEW/HND/GANIT-1.pdf"

                    };
                }
            }
            // English-medium new edition. Positions 0, 1 and 3 get an empty link array and a
            // toast; the others get exactly one mathematics link.
            if (languageIndex == 1) {
                if (classIndex == 0) {
                    Collections.addAll(fileName, newEnglishClass10Books);
                    iconIds = new int[]{R.drawable.client_file};
                    // An empty array rather than null, so the adapter still receives a link array;
                    // the class 10 titles are copied in regardless.
                    fileUrls = new String[]{ };
                    // The toast shows on each call that reaches this branch; populateFileList runs
                    // from onCreate, so it appears as the screen opens.
                    Toast.makeText(this,"No New Book Available !",Toast.LENGTH_SHORT).show();
                }
                // Class 9 has no link either, so the same toast is shown.
                if (classIndex == 1) {
                    Collections.addAll(fileName, newEnglishClass9Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{ };
                    Toast.makeText(this,"No New Book Available !",Toast.LENGTH_SHORT).show();
                }
                // Worked case: edition 1, medium 1, position 2 copies newEnglishClass8Books and
                // supplies one link.
                if (classIndex == 2) {
                    Collections.addAll(fileName, newEnglishClass8Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG NEW/ENG/MATHEMATICS-8.pdf"
                    };
                }
                // Class 7 has no link, so it is handled like positions 0 and 1.
                if (classIndex == 3) {
                    Collections.addAll(fileName, newEnglishClass7Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{ };
                    Toast.makeText(this,"No New Book Available !",Toast.LENGTH_SHORT).show();
                }
                // Class 6 has one mathematics link.
                if (classIndex == 4) {
                    Collections.addAll(fileName, newEnglishClass6Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG NEW/ENG/MATHEMATICS-6.pdf"
                    };
                }
                // From class 5 down, each class has one link, and these file names share the
                // spelling written here.
                if (classIndex == 5) {
                    Collections.addAll(fileName, newEnglishClass5Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG NEW/ENG/MATHEMAITICS-5.pdf"
                    };
                }
                // Class 4 has one link.
                if (classIndex == 6) {
                    Collections.addAll(fileName, newEnglishClass4Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG NEW/ENG/MATHEMAITICS-4.pdf"
                    };
                }
                // Class 3 has one link.
                if (classIndex == 7) {
                    Collections.addAll(fileName, newEnglishClass3Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG NEW/ENG/MATHEMAITICS-3.pdf"
                    };
                }
                // Class 2 has one link.
                if (classIndex == 8) {
                    Collections.addAll(fileName, newEnglishClass2Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG NEW/ENG/MATHEMAITICS-2.pdf"
                    };
                }
                // Class 1 has one link.
                if (classIndex == 9) {
                    Collections.addAll(fileName, newEnglishClass1Books);
                    iconIds = new int[]{R.drawable.client_file};
                    fileUrls = new String[]{
                            "https://books.example/Server_Data/CG/CG NEW/ENG/MATHEMAITICS-1.pdf"
                    };
                }
            }
        }

        // A new adapter is built on every call and replaces any earlier one in the field; it gets
        // the title list plus iconIds and fileUrls exactly as the branches above left them.
        adapter = new DownloadAdapter(fileName, iconIds, this, fileUrls);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Resolves the name inside the app's private files directory through getFileStreamPath and
     * deletes that file, ignoring the boolean result. It then tells the adapter to re-bind every
     * row, which needs adapter to be set already.
     */
    public void removeFile(String fileName) {
        getFileStreamPath(fileName).delete();
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens this package's store listing through the market scheme, and falls back to the web
     * address when no installed app handles that scheme.
     */
    public void openAppOnStore() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY stops the opened screen from staying in the history stack once the user
        // leaves it; NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        // ActivityNotFoundException is thrown when nothing can handle the market URI, and only
        // that case leads to the fallback.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The fallback intent uses none of the flags set above.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * Starts ACTION_SEND directly with a plain-text body, without wrapping it in a chooser intent.
     */
    public void shareApp() {
        String appShareLink = getApplicationContext().getPackageName();
        // Only the package id changes in this text; the rest of the wording is fixed.
        String shareBody = "Class 12 All in one Mathematics App Must install : https://play.google.com/store/apps/details?id=" + appShareLink;
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
    }

    /**
     * Re-binds all rows of the current adapter without rebuilding the title or link arrays; like
     * removeFile, it needs populateFileList to have run.
     */
    public void refreshList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // finish is called after the default back handling has run.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Edge-to-edge drawing lets content extend behind the system bars; the inset listener
        // below adds the padding back.
        EdgeToEdge.enable(this);
        // requestWindowFeature must come before setContentView, or the framework throws; the
        // full-screen flag is set on the window before the layout is inflated.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display awake for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_online_view_file_list);

        // Handle system bar insets
        View mainView = findViewById(R.id.activity_main);
        // Pads the root by the system bar insets each time they are dispatched, and returns the
        // insets unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(mainView, (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        // Each selector arrives as a string and is parsed to int. A missing extra fails in
        // requireNonNull with a NullPointerException, and a non-numeric one fails in parseInt with
        // a NumberFormatException; either one ends onCreate. Example: extras "1", "0", "2" give
        // the new edition, Hindi medium, class 8 list.
        bookEdition = Integer.parseInt(Objects.requireNonNull(getIntent().getStringExtra("EXTRA_SESSION_ID")));
        languageIndex = Integer.parseInt(Objects.requireNonNull(getIntent().getStringExtra("SESSION_ID")));
        classIndex = Integer.parseInt(Objects.requireNonNull(getIntent().getStringExtra("ID")));
        // ToolText is not checked and is used only in the toolbar title.
        toolText = getIntent().getStringExtra("ToolText");

        // Every title array is loaded here, though populateFileList reads only the one the
        // selectors pick; all of them must be in place before that call.
        oldHindiClass2Books = getResources().getStringArray(R.array.oldHindiClass2Books);
        oldHindiClass3Books = getResources().getStringArray(R.array.oldHindiClass3Books);
        oldHindiClass4Books = getResources().getStringArray(R.array.oldHindiClass4Books);
        oldHindiClass5Books = getResources().getStringArray(R.array.oldHindiClass5Books);
        oldHindiClass6Books = getResources().getStringArray(R.array.oldHindiClass6Books);
        oldHindiClass7Books = getResources().getStringArray(R.array.oldHindiClass7Books);
        oldHindiClass8Books = getResources().getStringArray(R.array.oldHindiClass8Books);
        oldHindiClass9Books = getResources().getStringArray(R.array.oldHindiClass9Books);
        oldHindiClass10Books = getResources().getStringArray(R.array.oldHindiClass10Books);
        oldHindiClass1Books = getResources().getStringArray(R.array.oldHindiClass1Books);

        oldEnglishClass1Books = getResources().getStringArray(R.array.oldEnglishClass1Books);
        oldEnglishClass2Books = getResources().getStringArray(R.array.oldEnglishClass2Books);
        oldEnglishClass3Books = getResources().getStringArray(R.array.oldEnglishClass3Books);
        oldEnglishClass4Books = getResources().getStringArray(R.array.oldEnglishClass4Books);
        oldEnglishClass5Books = getResources().getStringArray(R.array.oldEnglishClass5Books);
        oldEnglishClass6Books = getResources().getStringArray(R.array.oldEnglishClass6Books);
        oldEnglishClass7Books = getResources().getStringArray(R.array.oldEnglishClass7Books);
        oldEnglishClass8Books = getResources().getStringArray(R.array.oldEnglishClass8Books);
        oldEnglishClass9Books = getResources().getStringArray(R.array.oldEnglishClass9Books);
        oldEnglishClass10Books = getResources().getStringArray(R.array.oldEnglishClass10Books);

        newHindiClass1Books = getResources().getStringArray(R.array.newHindiClass1Books);
        newHindiClass2Books = getResources().getStringArray(R.array.newHindiClass2Books);
        newHindiClass3Books = getResources().getStringArray(R.array.newHindiClass3Books);
        newHindiClass4Books = getResources().getStringArray(R.array.newHindiClass4Books);
        newHindiClass5Books = getResources().getStringArray(R.array.newHindiClass5Books);
        newHindiClass6Books = getResources().getStringArray(R.array.newHindiClass6Books);
        newHindiClass7Books = getResources().getStringArray(R.array.newHindiClass7Books);
        newHindiClass8Books = getResources().getStringArray(R.array.newHindiClass8Books);
        newHindiClass9Books = getResources().getStringArray(R.array.newHindiClass9Books);
        newHindiClass10Books = getResources().getStringArray(R.array.newHindiClass10Books);

        newEnglishClass1Books = getResources().getStringArray(R.array.newEnglishClass1Books);
        newEnglishClass2Books = getResources().getStringArray(R.array.newEnglishClass2Books);
        newEnglishClass3Books = getResources().getStringArray(R.array.newEnglishClass3Books);
        newEnglishClass4Books = getResources().getStringArray(R.array.newEnglishClass4Books);
        newEnglishClass5Books = getResources().getStringArray(R.array.newEnglishClass5Books);
        newEnglishClass6Books = getResources().getStringArray(R.array.newEnglishClass6Books);
        newEnglishClass7Books = getResources().getStringArray(R.array.newEnglishClass7Books);
        newEnglishClass8Books = getResources().getStringArray(R.array.newEnglishClass8Books);
        newEnglishClass9Books = getResources().getStringArray(R.array.newEnglishClass9Books);
        newEnglishClass10Books = getResources().getStringArray(R.array.newEnglishClass10Books);

        // These arrays supply the toolbar suffix, and classIndex indexes them directly.
        englishChapterTitles = getResources().getStringArray(R.array.englishChapterTitle);
        hindiChapterTitles = getResources().getStringArray(R.array.hindiChapterTitle);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Any languageIndex other than 0 takes the English titles here, while populateFileList
        // matches only 1. Example: toolText "Books", languageIndex 0, classIndex 0 gives "Books -
        // " followed by the first Hindi title.
        if (languageIndex == 0) {
            toolbar.setTitle(toolText + " - " + hindiChapterTitles[classIndex]);
        } else {
            toolbar.setTitle(toolText + " - " + englishChapterTitles[classIndex]);
        }
        // The title is set on the Toolbar before the Toolbar becomes the action bar.
        setSupportActionBar(toolbar);

        // Called last because it reads the parsed selectors and the title arrays loaded above.
        populateFileList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each recognised id is handled here and returns true to end dispatch; any other item goes
        // on to the superclass.
        int id = item.getItemId();
        if (id == R.id.rateAction) {
            openAppOnStore();
            return true;
        }
        if (id == R.id.shareAction) {
            shareApp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
