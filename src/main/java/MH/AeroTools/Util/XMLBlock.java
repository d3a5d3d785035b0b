package MH.AeroTools.Util;

/**
 * A block of XML text: what stands between a <tag> and its </tag>. Blocks of the same tag are
 * found one after the other; nesting of the same tag is not supported.
 */
public class XMLBlock
{
	/** Inner text, null when the block was not found. */
	private String m_Content;
	/** Where getNextElement goes on searching. */
	private int    m_Next = 0;

	public XMLBlock(String content)
	{
		m_Content = content;
	}

	/**
	 * The first block with this tag inside parent.
	 */
	public XMLBlock(XMLBlock parent, String tag)
	{
		// If parent lacks the tag, this block has null content and isEmpty is true.
		this(parent.getFirstElement(tag).m_Content);
	}

	public XMLBlock getFirstElement(String tag)
	{
		return find(tag, 0);
	}

	/**
	 * The next block with this tag after the one found last.
	 */
	public XMLBlock getNextElement(String tag)
	{
		return find(tag, m_Next);
	}

	public boolean isEmpty()
	{
		return m_Content == null;
	}

	public String getContent()
	{
		return m_Content;
	}

	private XMLBlock find(String tag, int from)
	{
		String open = "<" + tag + ">";
		String close = "</" + tag + ">";
		int start = (m_Content == null) ? -1 : m_Content.indexOf(open, from);
		// The close tag is searched only after the open tag, so "<a></a>" gives an empty string,
		// not a missing block.
		int end = (start < 0) ? -1 : m_Content.indexOf(close, start + open.length());
		// A missing open or close tag leaves m_Next unchanged, so repeated getNextElement calls
		// keep returning empty blocks.
		if (end < 0) return new XMLBlock((String)null);
		// getFirstElement also moves m_Next, so a following getNextElement returns the second
		// block.
		m_Next = end + close.length();
		return new XMLBlock(m_Content.substring(start + open.length(), end));
	}
}
