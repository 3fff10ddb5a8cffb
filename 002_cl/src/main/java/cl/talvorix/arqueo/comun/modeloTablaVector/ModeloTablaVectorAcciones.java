/*
 * Extends the vector table model with a final column holding one JPanel per row, kept in an
 * actions list parallel to the elements. Row i's element and row i's panel share the same index.
 * Every row operation therefore updates both lists. setActions must be given a list before rows
 * are added or removed.
 */
package cl.talvorix.arqueo.comun.modeloTablaVector;

import java.util.List;

import javax.swing.JPanel;

public class ModeloTablaVectorAcciones<T>  extends ModeloTablaVector<T> {
	public ModeloTablaVectorAcciones(List<T> elements, List<String> headers) {
		super(elements, headers);
	}

	public ModeloTablaVectorAcciones(String[] headers) {
		super(headers);
	}

	public ModeloTablaVectorAcciones(List<T> elements, String[] headers) {
		super(elements, headers);
	}
	

	/**
	 * Parallel to elements: the panel at index i belongs to row i. It stays null until setActions
	 * is called.
	 */
	private List<JPanel> actions;
	
	
	public List<JPanel> getActions() {
		return actions;
	}

	public void setActions(List<JPanel> actions) {
		this.actions = actions;
	}
	
	/**
	 * The last column is routed to the actions list, and every other column replaces the row
	 * element.
	 */
	public void setValueAt(Object value, int rowIndex, int columnIndex) {
		if(columnIndex!=this.getColumnCount()-1){
			elements.set(rowIndex, (T)value);
		}else{
			actions.set(rowIndex, (JPanel)value);
		}
			
	}
	
	/**
	 * The action is added before super fires its data-changed event, so both lists already hold
	 * the new row when the table repaints.
	 */
	public void addNewElement(T element, JPanel action){
		actions.add(action);
		super.addNewElement(element);
	}
	
	public void removeElement(int i){
		// The same bounds check as the parent runs here first, so an invalid index leaves the
		// actions list untouched too.
		if(i<0 || i>= elements.size())return;
		// The panel is removed before super removes the element and fires, which keeps both lists
		// the same length during the repaint.
		actions.remove(i);
		super.removeElement(i);
	}
	
	public Class getColumnClass(int column) { 
		// With no rows even the actions column reports String.
		if(elements.size()==0)return String.class;
		if(column == this.getColumnCount()-1)return JPanel.class;
		return elements.get(0).getClass(); 
	}
	
	public Object getValueAt(int rowIndex, int columnIndex) {
		// For example, with three headers, column 2 returns the panel and columns 0 to 1 return
		// the row element.
		if(columnIndex == this.getColumnCount()-1){
			return actions.get(rowIndex);
		}
		return super.getValueAt(rowIndex, columnIndex);
	}
}
