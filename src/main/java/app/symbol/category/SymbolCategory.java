/*
 * Holds one category of symbol names and splits that list into pages of fixed size.
 */
package app.symbol.category;

import java.util.ArrayList;
import java.util.List;

public class SymbolCategory {

    public int labelResId;
    public List<String> symbols;
    public List<List<String>> pages;
    public int pageSize;
    public List<Integer> excludedNumbers;
    public String allLabel;
    public boolean includesAll;

    /**
     * Each name is the prefix followed by a number from 1 to numSymbols, skipping excludedNumbers,
     * with allLabel first when includesAll is set. For example, prefix "s", numSymbols 5, excluded
     * [3], includesAll false and pageSize 2 give s1 s2 s4 s5 and the pages [s1,s2] and [s4,s5].
     */
    public SymbolCategory(String prefix, int numSymbols, int labelResId, boolean includesAll, String allLabel, int pageSize, List<Integer> excludedNumbers) {
        this.labelResId = labelResId;

        this.includesAll = includesAll;
        this.allLabel = allLabel;

        this.pageSize = pageSize;

        this.excludedNumbers = excludedNumbers;

        List<String> symbolNames = new ArrayList<>();
        if (this.includesAll) {
            symbolNames.add(this.allLabel);
        }
        for (int index = 1; index <= numSymbols; index++) {
            if (excludedNumbers.contains(index)) continue;
            symbolNames.add(prefix + index);
        }
        this.symbols = symbolNames;

        List<List<String>> pages = new ArrayList<>();
        // The page count is (size-1)/pageSize+1, so 5 names at pageSize 2 give three pages, the
        // last holding one name. An empty list gives -1/pageSize = 0, which yields one empty page.
        // A pageSize of 0 throws ArithmeticException.
        for (int index = 0; index <= ((symbolNames.size() - 1) / pageSize); index++) {
            int startIndex = index * pageSize;
            int endIndex = Math.min(startIndex + pageSize, symbolNames.size());
            // Pages are subList views of symbols, not copies.
            pages.add(symbolNames.subList(startIndex, endIndex));
        }
        this.pages = pages;
    }
}
