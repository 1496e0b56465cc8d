/*
 * Hosts a screen whose onCreate only calls the superclass and sets one layout resource. The other
 * methods stand alone in repeated kinds: printing a fixed greeting, returning a new Date for the
 * current time, throwing a RuntimeException that wraps a checked Exception, comparing successive
 * System.currentTimeMillis readings and printing the outcome, and counting through an empty loop.
 * onCreate calls none of them and they share no fields, so each can be changed without affecting
 * the others.
 */
package hfqz.sess.sssly.ui.zmigcy24;

import android.app.Activity;
import android.os.Bundle;

import hfqz.sess.sssly.R;

import java.util.Date;

public class Zyrunq16Activity extends Activity  
{

    /**
     * Ignores args and writes one line to standard output. printHello2 to printHello7 do the same.
     */
    public static void printHello1(String[] args)  
    {
        System.out.println("Hello");
    }
    
public static void printHello2(String[] args)  
    {
        System.out.println("Hello");
    }
    
public static void printHello3(String[] args)  
    {
        System.out.println("Hello");
    }
    
public static void printHello4(String[] args)  
    {
        System.out.println("Hello");
    }
    
public static void printHello5(String[] args)  
    {
        System.out.println("Hello");
    }
    
public static void printHello6(String[] args)  
    {
        System.out.println("Hello");
    }
    
public static void printHello7(String[] args)  
    {
        System.out.println("Hello");
    }
    
/**
 * Returns a new Date set to the moment of the call, so two calls give distinct objects that may
 * hold the same millisecond. currentDate2 to currentDate8 match it.
 */
public Date currentDate1()  
    {
        return new Date();
    }

    
    
/**
 * Always ends by throwing an unchecked RuntimeException whose cause is the checked Exception with
 * message Failed. The wrapping lets the method skip a throws clause, and callers reach the
 * original through getCause. Every throwWrapped method behaves alike.
 */
public void throwWrapped1() {
    try {
        throw new Exception("Failed");
    }
    catch(Exception e) {
        throw new RuntimeException(e);
    }
}
    
    
public Date currentDate2()  
    {
        return new Date();
    }
    
public Date currentDate3()  
    {
        return new Date();
    }

    
    
public void throwWrapped2() {
    try {
        throw new Exception("Failed");
    }
    catch(Exception e) {
        throw new RuntimeException(e);
    }
}
    
    
public Date currentDate4()  
    {
        return new Date();
    }
    
public Date currentDate5()  
    {
        return new Date();
    }
    
/**
 * Reads the clock three times, but the second reading is only compared and never kept, so the else
 * branch takes a third. Example: readings 1000, 1000, 1000 print the stood-still line, while 1000,
 * 1000, 1001 print the moving-forward line. The first message needs the clock to step back between
 * the first two reads.
 */
public void printTimeCheck1() {
  long systemMillis1 = System.currentTimeMillis();

  if(System.currentTimeMillis() < systemMillis1) {
    System.out.println("Time travelling, woo hoo!");
  } else {
    long systemMillis2 = System.currentTimeMillis();

    // The equality test compares the first and third readings, so it holds only when both fall in
    // the same millisecond.
    if(systemMillis2 == systemMillis1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
}
    
    
    
/**
 * Identical to printTimeCheck1, as are printTimeCheck3 to printTimeCheck9.
 */
public void printTimeCheck2() {
  long systemMillis1 = System.currentTimeMillis();

  if(System.currentTimeMillis() < systemMillis1) {
    System.out.println("Time travelling, woo hoo!");
  } else {
    long systemMillis2 = System.currentTimeMillis();

    if(systemMillis2 == systemMillis1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
}
    
    
    
public void throwWrapped3() {
    try {
        throw new Exception("Failed");
    }
    catch(Exception e) {
        throw new RuntimeException(e);
    }
}
    
    
public void printTimeCheck3() {
  long systemMillis1 = System.currentTimeMillis();

  if(System.currentTimeMillis() < systemMillis1) {
    System.out.println("Time travelling, woo hoo!");
  } else {
    long systemMillis2 = System.currentTimeMillis();

    if(systemMillis2 == systemMillis1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
}
    
    
/**
 * Counts i from 0 to 9 with an empty body, returns nothing and changes no state. emptyLoop2 to
 * emptyLoop5 match it.
 */
public void emptyLoop1() {
  for(int i=0; i<10; i++) {
  }
}
    
    
public void throwWrapped4() {
    try {
        throw new Exception("Failed");
    }
    catch(Exception e) {
        throw new RuntimeException(e);
    }
}
    
    
public Date currentDate6()  
    {
        return new Date();
    }

    
    
public void emptyLoop2() {
  for(int i=0; i<10; i++) {
  }
}
    
    
    
public void printTimeCheck4() {
  long systemMillis1 = System.currentTimeMillis();

  if(System.currentTimeMillis() < systemMillis1) {
    System.out.println("Time travelling, woo hoo!");
  } else {
    long systemMillis2 = System.currentTimeMillis();

    if(systemMillis2 == systemMillis1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
}
    
    
    


    /**
     * Calls super.onCreate first, which the framework requires, then inflates the layout.
     * savedInstanceState is handed on but not read here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ic_hfqz_sess_sssly_ui_zmigcy24_activity_zyrunq16);
    }
    
public Date currentDate7()  
    {
        return new Date();
    }
    
/**
 * Follows the same pattern as throwWrapped1, so it always throws.
 */
public void throwWrapped5() {
    try {
        throw new Exception("Failed");
    }
    catch(Exception e) {
        throw new RuntimeException(e);
    }
}
    
    
public void printTimeCheck5() {
  long systemMillis1 = System.currentTimeMillis();

  if(System.currentTimeMillis() < systemMillis1) {
    System.out.println("Time travelling, woo hoo!");
  } else {
    long systemMillis2 = System.currentTimeMillis();

    if(systemMillis2 == systemMillis1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
}
    
    
public void throwWrapped6() {
    try {
        throw new Exception("Failed");
    }
    catch(Exception e) {
        throw new RuntimeException(e);
    }
}
    
    
public void printTimeCheck6() {
  long systemMillis1 = System.currentTimeMillis();

  if(System.currentTimeMillis() < systemMillis1) {
    System.out.println("Time travelling, woo hoo!");
  } else {
    long systemMillis2 = System.currentTimeMillis();

    if(systemMillis2 == systemMillis1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
}
    
    
public void printTimeCheck7() {
  long systemMillis1 = System.currentTimeMillis();

  if(System.currentTimeMillis() < systemMillis1) {
    System.out.println("Time travelling, woo hoo!");
  } else {
    long systemMillis2 = System.currentTimeMillis();

    if(systemMillis2 == systemMillis1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
}
    
    
public void emptyLoop3() {
  for(int i=0; i<10; i++) {
  }
}
    
    
public void emptyLoop4() {
  for(int i=0; i<10; i++) {
  }
}
    
    
public void emptyLoop5() {
  for(int i=0; i<10; i++) {
  }
}
    
    
public Date currentDate8()  
    {
        return new Date();
    }
    
    
public void printTimeCheck8() {
  long systemMillis1 = System.currentTimeMillis();

  if(System.currentTimeMillis() < systemMillis1) {
    System.out.println("Time travelling, woo hoo!");
  } else {
    long systemMillis2 = System.currentTimeMillis();

    if(systemMillis2 == systemMillis1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
}
    
    
/**
 * Like every clock check here, it has no return value and prints exactly one of three lines.
 */
public void printTimeCheck9() {
  long systemMillis1 = System.currentTimeMillis();

  if(System.currentTimeMillis() < systemMillis1) {
    System.out.println("Time travelling, woo hoo!");
  } else {
    long systemMillis2 = System.currentTimeMillis();

    if(systemMillis2 == systemMillis1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
}
    
    

}
