package MH.AeroTools.Util.Iges;

/**
 * Abstract class representing entities to be written to an
 * IGES file.
 * 
 */
public abstract class igesEntity
{
	/**
	 * Must write the parameter data first, then call addToDirectoryBlock with the first P line
	 * index and the line count.
	 */
	protected abstract void addToFile(igesFile file);
}
