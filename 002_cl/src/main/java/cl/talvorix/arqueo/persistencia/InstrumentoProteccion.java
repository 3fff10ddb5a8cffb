/*
 * Maps rows of the INSTRUMENTO_PROTECCION table to objects holding a database-generated id and one
 * text column, with named JPQL queries by id and by that text. Equality and hashing use the id
 * only. Lifecycle callbacks log loads and pending removals to standard output, and the removal one
 * advances the static counter on Arqueo that every entity here increments.
 */
package cl.talvorix.arqueo.persistencia;

import cl.talvorix.arqueo.logica.Arqueo;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.PostLoad;
import javax.persistence.PreRemove;
import javax.persistence.Table;

@Entity
@Table(name = "INSTRUMENTO_PROTECCION")
@NamedQueries({
    // Each query binds one named parameter. findByInstrumentoProteccion expects a String and
    // matches it exactly with =, not by pattern.
    @NamedQuery(name = "InstrumentoProteccion.findAll", query = "SELECT i FROM InstrumentoProteccion i"),
    @NamedQuery(name = "InstrumentoProteccion.findByIdInstrumentoProteccion", query = "SELECT i FROM InstrumentoProteccion i WHERE i.idInstrumentoProteccion = :idInstrumentoProteccion"),
    @NamedQuery(name = "InstrumentoProteccion.findByInstrumentoProteccion", query = "SELECT i FROM InstrumentoProteccion i WHERE i.instrumentoProteccion = :instrumentoProteccion")})
public class InstrumentoProteccion implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_INSTRUMENTO_PROTECCION")
    private Integer idInstrumentoProteccion;
    @Column(name = "INSTRUMENTO_PROTECCION")
    private String instrumentoProteccion;

    public InstrumentoProteccion() {
    }

    public InstrumentoProteccion(Integer idInstrumentoProteccion) {
        this.idInstrumentoProteccion = idInstrumentoProteccion;
    }

    public Integer getIdInstrumentoProteccion() {
        return idInstrumentoProteccion;
    }

    public void setIdInstrumentoProteccion(Integer idInstrumentoProteccion) {
        this.idInstrumentoProteccion = idInstrumentoProteccion;
    }

    public String getInstrumentoProteccion() {
        return instrumentoProteccion;
    }

    public void setInstrumentoProteccion(String instrumentoProteccion) {
        this.instrumentoProteccion = instrumentoProteccion;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The sum starts from zero, so the result is just the id's value: 9 for id 9, or 0 while
        // the id is null.
        hash += (idInstrumentoProteccion != null ? idInstrumentoProteccion.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof InstrumentoProteccion)) {
            return false;
        }
        InstrumentoProteccion other = (InstrumentoProteccion) object;
        // Returns false only when exactly one id is null, or when both are set and differ. Two
        // unsaved instances therefore count as equal, and the earlier instanceof test has already
        // rejected null and other types.
        if ((this.idInstrumentoProteccion == null && other.idInstrumentoProteccion != null) || (this.idInstrumentoProteccion != null && !this.idInstrumentoProteccion.equals(other.idInstrumentoProteccion))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Builds a fixed text plus the id, e.g.
        // ...InstrumentoProteccion[idInstrumentoProteccion=2], or =null before the insert has run.
        return "cl.talvorix.arqueo.peristencia.InstrumentoProteccion[idInstrumentoProteccion=" + idInstrumentoProteccion + "]";
    }
    
      /**
     * Método para saber qué entidad se está borrando
     * USAR SÓLO PARA DEPURACIÓN!
     */
    @PreRemove
    public void antesRemover() {
		// Runs when the provider is about to remove this instance. The counter is read,
		// concatenated, then incremented, so each removal prints a value one higher than the last.
		System.out.println(Arqueo.cuentaDelete++ + "preremove de " +  
				this.getClass());
    }  
    
    @PostLoad
    public void postLoad() {
		// Runs after the provider loads or refreshes the row. Class.toString puts the word class
		// before the fully qualified name.
		System.out.println(this.getClass() + " cargado!");
    }
    
}
