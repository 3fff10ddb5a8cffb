/*
 * Generic Swing table model in which every cell of a row yields the same whole row object, leaving
 * renderers to pick the field for each column. Column names come from the headers list, and the
 * column count is its size. Rows live in the elements list. Only addNewElement and removeElement
 * notify listeners; changes made through setters or the list returned by getElements do not fire
 * events.
 */
package cl.talvorix.arqueo.comun.modeloTablaVector;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class ModeloTablaVector<T>  extends AbstractTableModel {
	
	/**
	 * One entry per table row; getRowCount is its size.
	 */
	protected List<T>          elements;
	/**
	 * One entry per column; also supplies the column names.
	 */
	protected List<String>         headers;
	
	/**
	 * Leaves both lists null, so setElements and setHeaders must be called before the table
	 * queries the model.
	 */
	public ModeloTablaVector(){}
	
	/**
	 * Stores both lists by reference, so later changes the caller makes to them show up in the
	 * table without any event.
	 */
	public ModeloTablaVector(List<T> elements, List<String> headers){
		this.elements = elements;
		this.headers  = headers;
	}
	
	/**
	 * Starts with an empty row list and copies the header array into a new list, for example
	 * {"Nombre","Año"} gives two columns.
	 */
	public ModeloTablaVector(String[] headers){
		this.elements = new ArrayList<T>();
		this.headers  = new Vector<String>();
		for (String s:headers){
			this.headers.add(s);
		}
	}
	
	/**
	 * Copies the header array into a new list but keeps the caller's element list by reference.
	 */
	public ModeloTablaVector(List<T> elements, String[] headers){
		List<String> temp = new ArrayList<String>();
		this.headers  = new ArrayList<String>();
		for (String s:headers){
			this.headers.add(s);
		}
		this.elements = elements;
	}
	
	public void setElements(List<T> elements){
		this.elements = elements;
	}
	
	public void setHeaders(List<String> headers){
		this.headers = headers;
	}
	
	public int getRowCount() {
		return elements.size();
	}

	public int getColumnCount() {
		return headers.size();
	}
	
	/**
	 * Ignores columnIndex: every column of a row gets the same element, and the renderer decides
	 * what to show per column.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		return elements.get(rowIndex);
	}
	
	/**
	 * Replaces the whole row element regardless of which column was edited.
	 */
	public void setValueAt(Object value, int rowIndex, int columnIndex) {
		elements.set(rowIndex, (T)value);
	}
	
	public String getColumnName(int columnIndex){
		return headers.get(columnIndex);
	}
	
	/**
	 * Fires a full data-changed event, so the table re-reads every row rather than only the new
	 * one.
	 */
	public void addNewElement(T element){
		elements.add(element);
		this.fireTableDataChanged();
	}
	
	public void removeElement(int i){
		// Out-of-range indexes, including -1 from a table with no selection, return silently
		// without firing an event.
		if(i<0 || i>= elements.size())return;
		elements.remove(i);
		this.fireTableDataChanged();
	}
	
	/**
	 * One class is used for all columns. It is the runtime class of the first row, so JTable picks
	 * the renderer registered for that type in every cell.
	 */
	public Class getColumnClass(int column) { 
		// With no rows there is no element to inspect, so it falls back to String.
		if(elements.size()==0)return String.class;
		return elements.get(0).getClass(); 
	}
	
	public List<T> getElements(){
		return this.elements;
	}

}
