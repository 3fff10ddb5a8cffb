/*
 * Tracks which step of the introduction sequence is active, held in one enum field that starts at
 * BIENVENIDA. cambiarA accepts only a fixed list of (current, requested) pairs. Most accepted
 * pairs move estadoActual to the requested step, two recognised pairs leave it unchanged, and any
 * other pair prints a message and throws a RuntimeException. Going from OPCIONES to CREAR also
 * replaces the shared FichaPostulacion on the Arqueo singleton with a new, empty one. reiniciar
 * puts the step back to BIENVENIDA without checking any pair.
 */
package cl.talvorix.arqueo.logica;

import cl.talvorix.arqueo.modelo.FichaPostulacion;
import cl.talvorix.controles.mensajes.DialogoCerrar;
import cl.talvorix.custom.pantallasIniciales.PantallaMenuInicio;

import java.awt.Dimension;

public class TransicionesIntroduccion {
	
	
	
	/**
	 * Starts at BIENVENIDA, and only cambiarA and reiniciar change it.
	 */
	private ESTADO_INTRODUCCION estadoActual = ESTADO_INTRODUCCION.BIENVENIDA;
	
	

	
	
	public ESTADO_INTRODUCCION getEstadoActual() {
		return estadoActual;
	}

	/**
	 * Shows a DialogoCerrar with a fixed title and message, parented on the main screen and sized
	 * to 450 by 190 pixels before it is made visible.
	 */
	private void importarArchivo(PantallaMenuInicio pantallaMenuInicio){
		DialogoCerrar dialogo = new DialogoCerrar(Arqueo.getInstancia().getPantallaPrincipal(),true,"Abrir Plan","Su plan emprende ha sido agregado a la aplicación exitosamente. Para trabajar sobre el plan haga click en la opción \"Ver los planes emprendimiento existentes\" y busque el plan en la lista.");
		dialogo.setSize(new Dimension(450,190));
		dialogo.setVisible(true);
	}

	/**
	 * Steps of the introduction. cambiarA only accepts the pairs it lists, so a new constant also
	 * needs its own branch there or every move into it throws.
	 */
	public enum ESTADO_INTRODUCCION{
		
		BIENVENIDA,
		OPCIONES,
		CREAR,
		ADVERTENCIA,
		ANIMACION1,
		ANIMACION2,
		ANIMACION3,
		ANIMACION4,
		IMPORTAR,
		VER;
		

	
		
	}
	
	
	/**
	 * Example: from BIENVENIDA, cambiarA(OPCIONES) sets OPCIONES. A later cambiarA(ANIMACION2)
	 * matches no branch and throws, leaving the step at OPCIONES.
	 */
	public void cambiarA(ESTADO_INTRODUCCION nuevoEstado){
		
		
		Arqueo arqueo = Arqueo.getInstancia();
		// The cast throws ClassCastException if the panel for MENU_INICIO is not a
		// PantallaMenuInicio, and this happens before any pair is checked.
		PantallaMenuInicio pantallaMenuInicio = (PantallaMenuInicio) arqueo.getPantallaPrincipal()
			.getPanelParaEstado(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO); 
		
		

		System.out.println("!!!! el estado actual " + estadoActual);
		System.out.println("!!!! el nuevo estado " + nuevoEstado);
		
		
		// The pairs are tested in order and the first match wins. Every pair is distinct, so
		// reordering the branches does not change which one runs.
		if(estadoEs(estadoActual,ESTADO_INTRODUCCION.BIENVENIDA)&& 
			estadoEs(nuevoEstado,ESTADO_INTRODUCCION.OPCIONES)){
			estadoActual = nuevoEstado;	
		}
		
		else if(estadoEs(estadoActual,ESTADO_INTRODUCCION.OPCIONES)&& 
			estadoEs(nuevoEstado,ESTADO_INTRODUCCION.BIENVENIDA)){
			estadoActual = nuevoEstado;	
		}
		
		else if(estadoEs(estadoActual,ESTADO_INTRODUCCION.OPCIONES)&& 
			estadoEs(nuevoEstado,ESTADO_INTRODUCCION.VER)){
			estadoActual = nuevoEstado;	
		}
		
		else if(estadoEs(estadoActual,ESTADO_INTRODUCCION.VER)&& 
			estadoEs(nuevoEstado,ESTADO_INTRODUCCION.OPCIONES)){
			estadoActual = nuevoEstado;	
		}
		else if(estadoEs(estadoActual,ESTADO_INTRODUCCION.OPCIONES)&& 
			estadoEs(nuevoEstado,ESTADO_INTRODUCCION.CREAR)){
			estadoActual = nuevoEstado;	
			
			// se resetea la ficha de postulacion
			Arqueo.getInstancia().setFichaPostulacion(new FichaPostulacion());
			
		}
		else if(estadoEs(estadoActual,ESTADO_INTRODUCCION.CREAR)&& 
			estadoEs(nuevoEstado,ESTADO_INTRODUCCION.OPCIONES)){
			estadoActual = nuevoEstado;	
		}
		
		else if(estadoEs(estadoActual,ESTADO_INTRODUCCION.OPCIONES)&& 
			estadoEs(nuevoEstado,ESTADO_INTRODUCCION.IMPORTAR)){
			estadoActual = nuevoEstado;	
		}
		
		else if(estadoEs(estadoActual,ESTADO_INTRODUCCION.IMPORTAR)&& 
			estadoEs(nuevoEstado,ESTADO_INTRODUCCION.OPCIONES)){
			// se mantiene el estado actual
		}
		else if(estadoEs(estadoActual,ESTADO_INTRODUCCION.CREAR)&& 
			estadoEs(nuevoEstado,ESTADO_INTRODUCCION.ADVERTENCIA)){
			// se mantiene el estado actual
		}
		
		else if(estadoEs(estadoActual,ESTADO_INTRODUCCION.ADVERTENCIA)&& 
			estadoEs(nuevoEstado,ESTADO_INTRODUCCION.CREAR)){
			estadoActual = nuevoEstado;	
		}
		else if(estadoEs(estadoActual,ESTADO_INTRODUCCION.ADVERTENCIA)&& 
			estadoEs(nuevoEstado,ESTADO_INTRODUCCION.ANIMACION1)){
			estadoActual = nuevoEstado;	
		}
		

		
			
		else{
			
			// Any pair not listed ends here with estadoActual unchanged, so callers must only
			// request the transitions listed above.
			String s = "Cambio de estado no implementado: " + estadoActual + " -> " + nuevoEstado;
			System.out.println(s);
			throw new RuntimeException(s);
		}
	}
	
	
	
	/**
	 * Always lands on BIENVENIDA, whatever the current step is, because it bypasses cambiarA's
	 * pair checks.
	 */
	public void reiniciar(){
	 	estadoActual = ESTADO_INTRODUCCION.BIENVENIDA;
		
		Arqueo arqueo = Arqueo.getInstancia();
			PantallaMenuInicio pantallaMenuInicio = (PantallaMenuInicio) arqueo.getPantallaPrincipal()
					.getPanelParaEstado(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);
				
				
	
	}
	

	/**
	 * Identity comparison is enough for enum constants. Two nulls compare equal, and null against
	 * a constant gives false.
	 */
	public boolean estadoEs(ESTADO_INTRODUCCION buscado, ESTADO_INTRODUCCION comparadoCon){
		return buscado == comparadoCon;
	}


}
