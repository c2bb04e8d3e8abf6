package jalrorio;

import java.util.Comparator;

/**
 * Sorts ComboCells by ascending value; on equal values, the higher sort char comes first.
 */
class RowComparator implements Comparator
{
	public int compareByValue(ComboCell cell1, ComboCell cell2)
	{
		double diff = cell1.getValue() - cell2.getValue();
		
		if (diff < 0)
			return -1;
		else if (diff==0)
		{
			if (cell2.getSortChar() < cell1.getSortChar())
				return -1;
			else if (cell1.getSortChar()==cell2.getSortChar())
				return 0;
		}
		
		return 1;
	}

	public int compare(Object o1, Object o2)
	{
		return compareByValue((ComboCell) o1, (ComboCell) o2);
	}
}
