/*
 * A method-only interface, with no code of its own, made of a long set of no-argument accessors
 * and a set of overloaded a and b methods. Many of the overloads return a_2, which lets calls be
 * chained. Three nested interfaces are declared inside it: c_2, a_3 and b_2. a_3 links back to a_2
 * through E, and b_2 is the type that a() returns.
 */
package com.liulishuo.filedownloader;

public abstract interface a_2
{
  public abstract int A();
  
  public abstract boolean B();
  
  public abstract boolean C();
  
  public abstract boolean D();
  
  public abstract a_2.b_2 a();
  
  /**
   * Every overload of a that takes an argument, plus b(String) and b(boolean), returns a_2, so
   * these calls can be chained in one expression.
   */
  public abstract a_2 a(int value);
  
  public abstract a_2 a(int key, Object value);
  
  public abstract a_2 a(i listener);
  
  public abstract a_2 a(String value);
  
  public abstract a_2 a(String name, String value);
  
  public abstract a_2 a(String value, boolean flag);
  
  public abstract a_2 a(boolean flag);
  
  public abstract a_2 b(String value);
  
  public abstract a_2 b(boolean flag);
  
  public abstract Object b(int key);
  
  public abstract boolean b();
  
  public abstract boolean c();
  
  public abstract boolean d();
  
  public abstract int e();
  
  public abstract boolean f();
  
  public abstract boolean g();
  
  public abstract int h();
  
  public abstract String i();
  
  public abstract int j();
  
  public abstract int k();
  
  public abstract String l();
  
  public abstract boolean m();
  
  public abstract String n();
  
  public abstract String o();
  
  public abstract i p();
  
  public abstract int q();
  
  public abstract long r();
  
  public abstract int s();
  
  public abstract long t();
  
  public abstract int u();
  
  public abstract byte v();
  
  public abstract boolean w();
  
  public abstract Throwable x();
  
  public abstract Object y();
  
  public abstract int z();
  
  public static abstract interface c_2
  {
    public abstract void a();
    
    public abstract void f_();
  }
  
  public static abstract interface a_3
  {
    /**
     * E is the only a_3 member that returns an a_2, which ties each a_3 to an a_2.
     */
    public abstract a_2 E();
    
    public abstract w.a_2 F();
    
    public abstract boolean G();
    
    public abstract int H();
    
    public abstract void I();
    
    public abstract boolean J();
    
    public abstract void K();
    
    public abstract void L();
    
    public abstract void M();
    
    public abstract boolean N();
    
    public abstract boolean c(int value);
  }
  
  /**
   * b_2 declares a single int accessor and is the return type of a_2.a().
   */
  public static abstract interface b_2
  {
    public abstract int a();
  }
}
