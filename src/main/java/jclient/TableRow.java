package jclient;

/** A row of a page table; its data is the row's order. */
public interface TableRow {
   OrderInfo rowData();
}
