package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * HTML of news stories and player profiles turned into label text.
 */
public class HtmlParserTest {

    @Test
    public void dropsTagsBreaksLinesAndDecodesEntities() {
        assertEquals("Tom & Jerry <3> \"won\" Kohli's AB now",
                HtmlParser.parse("<b>Tom</b> &amp; Jerry &lt;3&gt; &quot;won&quot; Kohli&#39;s &#65;&#x42;&nbsp;now"));
        assertEquals("First\nline\nSecond\npara\nAT&T",
                HtmlParser.parse("<P class=\"x\">First<br>line</p><p>Second<BR />para</p>AT&T"));
    }
}
