package club.synonia.level2;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import javax.swing.JButton;
import javax.swing.JFrame;

public class Level2 {

    public static Runtime runtime = Runtime.getRuntime();
    public static String steamlocation = System.getProperty("steamlocation", "C:\\Program Files (x86)\\Steam\\steam.exe"); //STEAM LOCATION

    public static String login1, login2, login3, login4, login5, login6, login7, login8, login9, login10;
    public static String pass1, pass2, pass3, pass4, pass5, pass6, pass7, pass8, pass9, pass10;

    public static void main(String[] args) throws IOException, InterruptedException {

        Scanner scanner = new Scanner(System.in);
        String txt = "";

        System.out.printf("enter the name of the txt with 10 accounts:\n");

            txt = scanner.next();

        scanner.close();

        System.out.println("trying to find the file " + txt + ".txt");

        File file = new File(txt + ".txt");

        if(file.exists()) {

            System.out.println("this file exists, trying to open accounts");

            //carrega as logins dos TXT
            BufferedReader br = new BufferedReader (new FileReader(txt + ".txt"));

            String linha;
            int count = 1;

            while((linha = br.readLine()) != null){

                String[] conta = linha.split(":");
                if(conta.length < 2) continue;

                if(count == 1){
                    login1 = conta[0];
                    pass1 = conta[1];
                }
                if(count == 2){
                    login2 = conta[0];
                    pass2 = conta[1];
                }
                if(count == 3){
                    login3 = conta[0];
                    pass3 = conta[1];
                }
                if(count == 4){
                    login4 = conta[0];
                    pass4 = conta[1];
                }
                if(count == 5){
                    login5 = conta[0];
                    pass5 = conta[1];
                }
                if(count == 6){
                    login6 = conta[0];
                    pass6 = conta[1];
                }
                if(count == 7){
                    login7 = conta[0];
                    pass7 = conta[1];
                }
                if(count == 8){
                    login8 = conta[0];
                    pass8 = conta[1];
                }
                if(count == 9){
                    login9 = conta[0];
                    pass9 = conta[1];
                }
                if(count == 10){
                    login10 = conta[0];
                    pass10 = conta[1];
                }
                count++;
            }
            br.close();

            runtime.exec("taskkill /f /im conhost.exe");

            //configura tela
            JFrame frame = new JFrame ("Level 2 Boost by Synonia");
            frame.setDefaultCloseOperation(JFrame. EXIT_ON_CLOSE);
            frame.setPreferredSize (new Dimension(380,140));
            Dimension dim = Toolkit.getDefaultToolkit(). getScreenSize();
            frame.setLocation(dim. width/2-frame.getPreferredSize(). width/2,dim. height/2-frame. getPreferredSize(). height/2);

            //nomeia botoes
            JButton skeet = new JButton("Skeet");
            JButton close = new JButton("Close");
            JButton acc1 =  new JButton("Acc1 ");
            JButton acc2 =  new JButton("Acc2 ");
            JButton acc3 =  new JButton("Acc3 ");
            JButton acc4 =  new JButton("Acc4 ");
            JButton acc5 =  new JButton("Acc5 ");
            JButton acc6 =  new JButton("Acc6 ");
            JButton acc7 =  new JButton("Acc7 ");
            JButton acc8 =  new JButton("Acc8 ");
            JButton acc9 =  new JButton("Acc9 ");
            JButton acc10 = new JButton("Acc10");

            //adiciona botoes
            frame.add(acc1);
            frame.add(acc2);
            frame.add(acc3);
            frame.add(acc4);
            frame.add(acc5);
            frame.add(acc6);
            frame.add(acc7);
            frame.add(acc8);
            frame.add(acc9);
            frame.add(acc10);
            frame.add(skeet);
            frame.add(close);
            frame.setLayout(new FlowLayout());
            frame.pack();
            frame.setResizable(false);
            frame.setLayout(null);


            close.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    try {
                        runtime.exec("taskkill /f /im csgo.exe");
                        runtime.exec("taskkill /f /im Steam.exe");
                        runtime.exec("taskkill /f /im steamwebhelper.exe");
                        runtime.exec("taskkill /f /im gameoverlayui.exe");

                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            });

            skeet.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    try {
                        AbrirSkeet();
                    } catch (IOException e1) {
                        System.out.println("error: "+e1.getMessage());
                    }
                }
            });

            acc1.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    try {
                        AbrirConta(login1,pass1,"0","0");
                    } catch (IOException e1) {
                        System.out.println("error: "+e1.getMessage());
                    }
                }
            });
            acc2.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    try {
                        AbrirConta(login2,pass2,"384","0");
                    } catch (IOException e1) {
                        System.out.println("error: "+e1.getMessage());
                    }
                }
            });
            acc3.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    try {
                        AbrirConta(login3,pass3,"768","0");
                    } catch (IOException e1) {
                        System.out.println("error: "+e1.getMessage());
                    }
                }
            });
            acc4.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    try {
                        AbrirConta(login4,pass4,"1152","0");
                    } catch (IOException e1) {
                        System.out.println("error: "+e1.getMessage());
                    }
                }
            });
            acc5.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    try {
                        AbrirConta(login5,pass5,"1536","0");
                    } catch (IOException e1) {
                        System.out.println("error: "+e1.getMessage());
                    }
                }
            });
            acc6.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    try {
                        AbrirConta(login6,pass6,"0","518");
                    } catch (IOException e1) {
                        System.out.println("error: "+e1.getMessage());
                    }
                }
            });
            acc7.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    try {
                        AbrirConta(login7,pass7,"384","518");
                    } catch (IOException e1) {
                        System.out.println("error: "+e1.getMessage());
                    }
                }
            });
            acc8.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    try {
                        AbrirConta(login8,pass8,"768","518");
                    } catch (IOException e1) {
                        System.out.println("error: "+e1.getMessage());
                    }
                }
            });
            acc9.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){
                    try {
                        AbrirConta(login9,pass9,"1152","518");
                    } catch (IOException e1) {
                        System.out.println("error: "+e1.getMessage());
                    }
                }
            });
            acc10.addActionListener(new ActionListener(){
                public void actionPerformed(ActionEvent e){

                    try {
                        AbrirConta(login10,pass10,"1536","518");
                    } catch (IOException e1) {
                        System.out.println("error: "+e1.getMessage());
                    }
                }
            });
            frame.setVisible(true);


        } else System.out.println("this file does not exist");
    }

    public static void AbrirSkeet() throws IOException {

        runtime.exec("cmd /c \"\" start skeet.bat");
        runtime.exec("taskkill /f /im conhost.exe");
        System.out.println("opening skeet");
    }

    public static void AbrirConta(String user, String pass, String x, String y) throws IOException {

        if(user == null) return;
        String args = " -nofriendsui -nochatui -silent -applaunch 730 -novid -w 640 -h 480 -window -noborder -language English +exec boost2.cfg -duck +cl_forcepreload 1 ";
        List<String> comando = new ArrayList<>(Arrays.asList(steamlocation, "-login", user, pass));
        comando.addAll(Arrays.asList((args + "-x " + x + " -y " + y).trim().split(" ")));
        runtime.exec(comando.toArray(new String[0]));
        System.out.println("opening account [" + user + "]");
    }
}
