/*
 * A Parametro subtype. Its duplicar copies id, nombre, orden and vigente into a new Region and
 * returns it as a Region rather than a plain Parametro.
 */
package cl.talvorix.arqueo.modelo.curriculum;

public class Region extends Parametro {
	public Region(){
		super();
	}
	public Region(int id, String nombre) {
		super(id, nombre);
	}
	
	@Override
	public Region duplicar(){
		Region resultado = new Region();
		resultado.setId(this.id);
		resultado.setNombre(this.nombre);
		resultado.setOrden(this.orden);
		resultado.setVigente(this.vigente);
		return resultado;
	}

}
