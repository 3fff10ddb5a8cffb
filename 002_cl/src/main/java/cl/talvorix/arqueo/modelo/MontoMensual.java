/*
 * Stores twelve Long amounts, one per month, in a Vector. The numbered accessors map month N to
 * index N-1. getValorParaMes takes the zero-based index directly.
 */
package cl.talvorix.arqueo.modelo;

import java.util.Vector;

public class MontoMensual {
	/**
	 * The constructor fills this with twelve zeros, and the setters depend on that. Vector.set
	 * only replaces an existing slot and throws for an index outside 0..11.
	 */
	private Vector<Long> valorPorMes;
	public MontoMensual(){
		valorPorMes = new Vector<Long>();
		for (int i=0; i< 12; i++){
			valorPorMes.add(0l);
		}
	}
	public void setValorMes1(Long valor){
		valorPorMes.set(0, valor);
	}
	public Long getValorMes1(){
		return valorPorMes.get(0);
	}
	public void setValorMes2(Long valor){
		valorPorMes.set(1, valor);
	}
	public Long getValorMes2(){
		return valorPorMes.get(1);
	}
	public void setValorMes3(Long valor){
		valorPorMes.set(2, valor);
	}
	public Long getValorMes3(){
		return valorPorMes.get(2);
	}
	public void setValorMes4(Long valor){
		valorPorMes.set(3, valor);
	}
	public Long getValorMes4(){
		return valorPorMes.get(3);
	}
	public void setValorMes5(Long valor){
		valorPorMes.set(4, valor);
	}
	public Long getValorMes5(){
		return valorPorMes.get(4);
	}
	public void setValorMes6(Long valor){
		valorPorMes.set(5, valor);
	}
	public Long getValorMes6(){
		return valorPorMes.get(5);
	}
	public void setValorMes7(Long valor){
		valorPorMes.set(6, valor);
	}
	public Long getValorMes7(){
		return valorPorMes.get(6);
	}
	public void setValorMes8(Long valor){
		valorPorMes.set(7, valor);
	}
	public Long getValorMes8(){
		return valorPorMes.get(7);
	}
	public void setValorMes9(Long valor){
		valorPorMes.set(8, valor);
	}
	public Long getValorMes9(){
		return valorPorMes.get(8);
	}
	public void setValorMes10(Long valor){
		valorPorMes.set(9, valor);
	}
	public Long getValorMes10(){
		return valorPorMes.get(9);
	}
	public void setValorMes11(Long valor){
		valorPorMes.set(10, valor);
	}
	public Long getValorMes11(){
		return valorPorMes.get(10);
	}
	public void setValorMes12(Long valor){
		valorPorMes.set(11, valor);
	}
	public Long getValorMes12(){
		return valorPorMes.get(11);
	}
	/**
	 * Uses a zero-based index, unlike the named accessors. getValorParaMes(0) returns the same
	 * value as getValorMes1(), and getValorParaMes(12) throws ArrayIndexOutOfBoundsException.
	 */
	public Long getValorParaMes(int mes){
		return valorPorMes.get(mes);
	}
}
