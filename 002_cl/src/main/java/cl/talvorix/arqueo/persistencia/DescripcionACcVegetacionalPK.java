/*
 * Embeddable composite key over the same three integer columns used by CubiertaYCoberturaPK:
 * cobertura espacial, cubierta and descripcion ambiental. Equality compares each field, and the
 * hash is the plain sum of the three. toString lists all three values by name. The callbacks print
 * to standard output, and the removal callback also raises the shared Arqueo.cuentaDelete counter.
 */
package cl.talvorix.arqueo.persistencia;

import cl.talvorix.arqueo.logica.Arqueo;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;

@Embeddable
public class DescripcionACcVegetacionalPK implements Serializable {
    /**
     * Non-optional primitive column, never null; an unset value reads as 0.
     */
    @Basic(optional = false)
    @Column(name = "ID_COBERTURA_ESPACIAL_VEGETACIONAL")
    private int idCoberturaEspacialVegetacional;
    @Basic(optional = false)
    @Column(name = "ID_CUBIERTA_VEGETACIONAL")
    private int idCubiertaVegetacional;
    @Basic(optional = false)
    @Column(name = "ID_DESCRIPCION_AMBIENTAL")
    private int idDescripcionAmbiental;
    
    public DescripcionACcVegetacionalPK() {
    }
    
	/**
	 * Argument order is cobertura, cubierta, descripcion ambiental; all three are int, so a swap
	 * still compiles.
	 */
	public DescripcionACcVegetacionalPK(int idCoberturaEspacialVegetacional,
			int idCubiertaVegetacional, int idDescripcionAmbiental) {
		this.idCoberturaEspacialVegetacional = idCoberturaEspacialVegetacional;
		this.idCubiertaVegetacional = idCubiertaVegetacional;
		this.idDescripcionAmbiental = idDescripcionAmbiental;
	}

	public int getIdCoberturaEspacialVegetacional() {
		return idCoberturaEspacialVegetacional;
	}

	public void setIdCoberturaEspacialVegetacional(int idCoberturaEspacialVegetacional) {
		this.idCoberturaEspacialVegetacional = idCoberturaEspacialVegetacional;
	}

	public int getIdCubiertaVegetacional() {
		return idCubiertaVegetacional;
	}

	public void setIdCubiertaVegetacional(int idCubiertaVegetacional) {
		this.idCubiertaVegetacional = idCubiertaVegetacional;
	}

	public int getIdDescripcionAmbiental() {
		return idDescripcionAmbiental;
	}

	public void setIdDescripcionAmbiental(int idDescripcionAmbiental) {
		this.idDescripcionAmbiental = idDescripcionAmbiental;
	}

	@Override
	public int hashCode() {
		// Sum of the three ids: (2,5,1) gives 8, and so does (1,5,2), which is allowed since
		// equals then tells them apart; large ids wrap on overflow.
		int hash = 0;
		hash += idCoberturaEspacialVegetacional;
		hash += idCubiertaVegetacional;
		hash += idDescripcionAmbiental;
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		// TODO: Warning - this method won't work in the case the id fields are not set
		if (!(object instanceof DescripcionACcVegetacionalPK)) {
			return false;
		}
		DescripcionACcVegetacionalPK other = (DescripcionACcVegetacionalPK) object;
		if (this.idCoberturaEspacialVegetacional != other.idCoberturaEspacialVegetacional) {
			return false;
		}
		if (this.idCubiertaVegetacional != other.idCubiertaVegetacional) {
			return false;
		}
		if (this.idDescripcionAmbiental != other.idDescripcionAmbiental) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		// For ids 1, 2 and 3 this yields
		// "Persistencia.DescripcionACcVegetacionalPK[idCoberturaEspacialVegetacional=1,
		// idCubiertaVegetacional=2, idDescripcionAmbiental=3]".
		return "Persistencia.DescripcionACcVegetacionalPK[idCoberturaEspacialVegetacional="
				+ idCoberturaEspacialVegetacional + ", idCubiertaVegetacional=" + idCubiertaVegetacional
				+ ", idDescripcionAmbiental=" + idDescripcionAmbiental + "]";
	}
	@PreRemove
	public void antesRemover() {
		// Prints the counter's current value and then adds one to it, shared with every other
		// class that uses cuentaDelete.
		System.out.println(Arqueo.cuentaDelete++ + "preremove de " + this.getClass());
	}
    @PostLoad
	public void postLoad() {
		// Prints the runtime class followed by " cargado!".
		System.out.println(this.getClass() + " cargado!");
	}
}
