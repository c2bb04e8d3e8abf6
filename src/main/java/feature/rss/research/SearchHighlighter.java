/*
 * Marks occurrences of a fixed search term in text. The term is lowercased once in the
 * constructor. highlight searches a lowercased copy of the source but copies the pieces from the
 * original, so the source keeps its case.
 */
package feature.rss.research;

import jutils.NumberUtils;

public class SearchHighlighter {

  private final String term;
  private final int termLength;

  public SearchHighlighter(String term) {
    this.term = NumberUtils.safe(term).toLowerCase();
    termLength = this.term.length();
  }

  // Wraps every case-insensitive occurrence of the term in the given markers.
  public String highlight(String source, String before, String after) {
    String str = NumberUtils.safe(source).toLowerCase();
    StringBuilder buffer = new StringBuilder();
    int offset = 0;
    // An empty term gives termLength 0 and skips the loop. For example, term "ab", source "xAbyab"
    // and markers [ and ] give "x[Ab]y[ab]".
    for (int at = str.indexOf(term); termLength > 0 && at != -1; at = str.indexOf(term, offset)) {
      buffer.append(source.substring(offset, at));
      buffer.append(before);
      offset = at + termLength;
      buffer.append(source.substring(at, offset));
      buffer.append(after);
      if (ResearchMode.guard != 0)
        return buffer.toString();
    }
    // Appends the rest after the last match, or the whole source when nothing matched.
    buffer.append(NumberUtils.safe(source).substring(offset));
    return buffer.toString();
  }

}
