package unnamed;

/**
 * Turns HTML into plain text: tags are dropped, <br> and paragraphs become line breaks, and
 * character entities (&amp;, &lt;, &gt;, &quot;, &#39;, &apos;, &nbsp;, &#NN; and &#xNN;) are
 * decoded. Other text, line breaks included, is kept as it is.
 */
public class HtmlParser {
    public static String parse(String html) {
        StringBuffer text = new StringBuffer();
        int pos = 0;
        int length = html.length();
        while (pos < length) {
            char ch = html.charAt(pos);
            if (ch == '<') {
                int end = html.indexOf('>', pos);
                if (end < 0) {
                    // no closing '>': the rest is text
                    text.append(html.substring(pos));
                    break;
                }
                String tag = tagName(html.substring(pos + 1, end));
                if (tag.equals("br") || tag.equals("/p")) {
                    text.append('\n');
                } else if (tag.equals("p") && text.length() > 0 && text.charAt(text.length() - 1) != '\n') {
                    text.append('\n');
                }
                pos = end + 1;
            } else if (ch == '&') {
                int end = html.indexOf(';', pos);
                String entity = end < 0 || end - pos > 10 ? null : decodeEntity(html.substring(pos + 1, end));
                if (entity == null) {
                    // not an entity we know: the '&' is text
                    text.append(ch);
                    pos++;
                } else {
                    text.append(entity);
                    pos = end + 1;
                }
            } else {
                text.append(ch);
                pos++;
            }
        }
        return text.toString();
    }

    /** The lower-case name of a tag from what is between '<' and '>': "BR /" gives "br". */
    private static String tagName(String tag) {
        tag = tag.trim().toLowerCase();
        int end = 0;
        while (end < tag.length() && (end == 0 || tag.charAt(end) != '/') && tag.charAt(end) > ' ') {
            end++;
        }
        return tag.substring(0, end);
    }

    /** The text of an entity name without '&' and ';', or null if it is not one. */
    private static String decodeEntity(String name) {
        if (name.equals("amp")) {
            return "&";
        } else if (name.equals("lt")) {
            return "<";
        } else if (name.equals("gt")) {
            return ">";
        } else if (name.equals("quot")) {
            return "\"";
        } else if (name.equals("apos")) {
            return "'";
        } else if (name.equals("nbsp")) {
            return " ";
        } else if (name.startsWith("#")) {
            try {
                int code = name.startsWith("#x") || name.startsWith("#X")
                        ? Integer.parseInt(name.substring(2), 16)
                        : Integer.parseInt(name.substring(1));
                return String.valueOf((char) code);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
