/*
 * Renders the side-menu tree by returning one of three shared label instances, reconfigured on
 * each call. The root gets an empty transparent label and non-leaf nodes get an always-selected
 * section label. Leaves get an item label whose filled state shows whether the node's question
 * screen reports an error.
 */
package cl.talvorix.arqueo.pantallas.aplicacion.renderer;

import cl.talvorix.arqueo.logica.menuLateral.NodoMenu;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class MenuRenderer extends DefaultTreeCellRenderer {
	private MenuItemEtiqueta etiquetaNormal;
	private MenuSeccionEtiqueta etiquetaTitulo;
	private JLabel etiquetaRaiz;
	
	int cuenta = 1;
	
	public MenuRenderer() {
		this.etiquetaTitulo = new MenuSeccionEtiqueta();
		this.etiquetaTitulo.setSize(259, 30);
		this.etiquetaTitulo.setPreferredSize(new Dimension(259, 30));
		
		this.etiquetaNormal = new MenuItemEtiqueta();
		this.etiquetaNormal.setPreferredSize(new Dimension(259, 25));
		this.etiquetaNormal.setBackground(Color.WHITE);
		this.etiquetaNormal.setSize(259, 25);

		this.etiquetaRaiz = new JLabel("");
		this.etiquetaRaiz.setOpaque(false);
	}
	
	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row,	boolean hasFocus) {
		// Esta fila es el nodo raiz, por lo tanto, se ignora.
		if (row == 0) {
			// Row 0 is the root, which gets an empty label with no background.
			return this.etiquetaRaiz;
			
		// Si no es una hoja entonces es el nodo sección.
		} else {
			// Every other row is cast to NodoMenu, so the tree must hold only NodoMenu nodes below
			// the root.
			NodoMenu nodo = (NodoMenu)value;
			if (!leaf) {
				this.etiquetaTitulo.setText(nodo.getNodoMenuXml().getTitulo());
				this.etiquetaTitulo.setSelected(true);
				return this.etiquetaTitulo;
			
			// Si es una hoja entonces es un subnodo de una sección.
			} else {
				// One label serves every leaf, so selection, filled state and text are all set
				// again on each call.
				this.etiquetaNormal.setSelected(selected);
				
				int filled = -1;
				// A null error from the question screen makes filled 1; any error makes it -1.
				if (nodo.getPantallaPregunta().errorAlLlenar() == null) {
					filled = 1;
				} else {
					filled = -1;
				}
				
				this.etiquetaNormal.setFilled(filled);
				this.etiquetaNormal.setText(""+nodo.getNodoMenuXml().getTitulo());
				return this.etiquetaNormal;
			}
		}
	}
}
