package com.quateno.babymaths.ui.main;

import androidx.lifecycle.ViewModel;

import com.quateno.babymaths.ItemCatalog;

import java.util.ArrayList;

/**
 * Holds the word-problem templates for this screen. Each instance builds its own list when
 * constructed. problems2 is a public, raw-typed ArrayList, so callers get Object from it and must
 * cast each element to ProblemItem.
 */
public class WordProblemViewModel extends ViewModel {

    /**
     * Not a static nested class, so every ProblemItem carries a reference to the
     * WordProblemViewModel that created it. It can only be built where an enclosing instance
     * exists, as inside the list initializer below.
     */
    public class ProblemItem implements Cloneable
    {
        /**
         * difficulty separates plain single-answer templates (0) from the yes/no templates (1) at
         * the end of the list. expression and question must use the same numA/numB/numC
         * placeholder names so one set of values fills both.
         */
        public ProblemItem(ItemCatalog.NumberType qType, int difficulty, String expression, String question)
        {
            questionType = qType;
            this.difficulty = difficulty;
            this.expression = expression;
            questionText = question;
        }
        public ItemCatalog.NumberType questionType;
        public int difficulty;
        public String expression;
        public String questionText;

        /**
         * Shallow copy. The fields are an enum, an int and Strings, so the copy shares no mutable
         * state, and reassigning a field on the copy leaves the template untouched.
         */
        @Override
        public Object clone()
        {
            // Stays null only if super.clone() throws. That cannot happen while the class
            // implements Cloneable, but callers still get Object and must cast.
            Object obj = null;
            try
            {
                obj = super.clone();
            }
            catch (CloneNotSupportedException e)
            {
                e.printStackTrace();
            }
            return obj;
        }
    }

    // Word problem templates: the expression works on numA/numB/numC, the text uses the same placeholders plus "answer".
    public ArrayList problems2 = new ArrayList<ProblemItem>(){{
        // Difficulty-0 templates follow. Each expression gives the answer directly. Subtraction
        // forms only give a non-negative count when the values allow it. For example,
        // numA-numB-numC needs numA >= numB + numC, so 10, 3, 4 gives 3.
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB-numC", "妈妈买来了numA块巧克力，小巧吃了numB块，小胖吃了numC块，小胖和小巧一共吃了answer块?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB-numC", "树上原来有numA只小鸟，飞走了numB只又飞走了numC只，一共飞走了answer只小鸟?"));
        // A whole number of sweets needs an even numA. For example, numA = 8 gives 4.
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA/2", "小丁丁有numA块糖，吃了一半，还剩answer块?"));
        // The birds left are half of the numA that flew away, so the original count is numA/2 +
        // numA. For example, numA = 6 gives 3 + 6 = 9. An even numA keeps the count whole.
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA/2+numA", "树上有一些小鸟,飞走了numA只小鸟，剩下的小鸟数量是飞走小鸟的一半，树上原来有answer只鸟?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numA+numA", "小亚有numA粒巧克力，她姐姐、她妹妹的巧克力数和小亚的一样多，她们一共有answer粒巧克力?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numA", "小亚有numA粒巧克力，她姐姐的巧克力数和小亚的一样多，她们一共有answer粒巧克力?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numA+numA-numB", "红、黄、蓝气球各有numA个，小巧放掉了numB个气球，现在还有answer个气球?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "爸爸买了一些梨,小亚吃了numA只，现在还剩下numB只，爸爸买了answer只梨?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "白色的帽子有numA顶，黑色的帽子有numB顶，一共有answer顶帽子?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "草丛里飞走了numA只蝴蝶，还有numB只，原来有answer只蝴蝶?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "草原上原来有numA只羊，又跑来numB只，现在有answer只羊?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "车上原来有numA个小朋友，又上来numB个，现在车上有answer个小朋友?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "池塘里有numA只水牛，又来了numB只水牛，现在有answer只水牛?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "宠物店里有numA只小猫，又买来numB只，宠物店里一共有answer只小猫？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "公共汽车到站后有numA人下车了，车上还有numB人，车上原来有answer人?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numA", "红、蓝气球各有numA个，一共有answer个气球?"));
        // Half was taken away and numA is left, so the original count is numA doubled. For
        // example, numA = 7 gives 14.
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numA", "花园里有一些盆景,小红搬走一半后还剩numA盆，花园里原来有answer盆盆景?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "李平送给妹妹numA本书，送给弟弟numB本书，李平一共送出answer本书？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "笼子里飞走了numA只鸽子，还剩numB只鸽子，原来有answer只鸽子?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "妈妈买来了numA个苹果，还买来了numB个柿子，妈妈一共买来answer个水果?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "妈妈买了一些苹果,第一天吃了numA个，第二天吃了numB个，两天一共吃了answer个?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "妈妈先买了numA个气球，后来又买了numB个，一共买了answer个?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "鸟笼里飞走了numA只鸟，还剩下numB只鸟，鸟笼里原来有answer只鸟?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "鸟笼里飞走了numA只鸟，还剩下numB只鸟，鸟笼里原来有answer只鸟?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "汽车上原来有numA个小朋友，又上来numB个小朋友，现在车上一共有answer个小朋友?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "商店里上午卖掉numA台电视机，下午卖掉numB台，这一天共卖掉answer台?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "商店里有numA台冰箱，上午又运来了numB台，现在商店里有answer台冰箱?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "商店里有numA箱可乐，又运来numB箱后，现在有answer箱?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "树上飞走了numA只小鸟，还剩numB只，树上原来有answer只小鸟?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "树上停了许多小鸟，第一次飞走了numA只，第二次飞走了numB只，剩下的小鸟比原来少了answer只?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "树上有一些鸟,飞走了numA只后，还剩下numB只，树上原来有answer只鸟?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "树上原来有numA只小鸟，又飞来了numB只，现在有answer只?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "水族馆里有numA只小海豚，又买来了numB只，现在有answer只?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "体育室里有numA个足球，又买来同样多的篮球，共有answer个球?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "体育室里有numA个足球，又买来同样多的篮球，现在共有answer个球?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "填上有numA只红风筝，又来了numB只花风筝，现在一共有answer只风筝?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "停车场开走了numA辆车，还有numB辆车，停车场原来有answer辆车?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "停车场有一些汽车,开走了numA辆，又开走了numB辆，两次一共开走answer辆?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "图书馆第一次借走numA本书，第二次借走numB本书，一共借走了answer本书?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "现在有numA个同学做游戏，其中有numB个刚来的，原来有answer个同学?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小丁丁钓了numA条鱼，小亚钓了numB条鱼，两人一共钓了answer条鱼?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小丁丁剪了numA朵纸花，他还要剪numB朵，他一共要剪answer朵纸花?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小丁丁有numA本故事书，numB本科技书，一共有answer本书?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小丁丁有numA支笔，再买numB支就和小胖的笔同样多，小胖有answer只笔?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小红有numA个气球，小军有numB个气球，他们两人一共有answer个气球？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小红有numA支铅笔，妈妈又买来numB支给小红，现在小红一共有answer支铅笔?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小红做了numA朵红花、numB朵黄花，她一共做了answer朵花？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小军吃了numA个苹果，还剩下numB个，小军原来有answer个苹果?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小猫钓了numA条大鱼和numB条小鱼，小猫一共钓了answer条鱼?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小明吃掉了numA块蛋糕，盘子里还剩下numB块，原来盘子里一共有answer块蛋糕?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小明家养了公鸡numA只，母鸡numB只，公鸡和母鸡共有answer只?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numA", "小胖的铅笔盒里有numA支铅笔，钢笔的支数和铅笔一样多，铅笔盒里共有answer支笔?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小胖有numA枚邮票，小胖的邮票数量是小丁丁的一半，小丁丁有answer枚邮票?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小巧和小组里的numA名男生，numB名女生一起去公园游玩，一共去了answer个人?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小巧买了numA个气球，又买了numB个，一共买了answer个?"));
        // The text names numB before numA. Placeholder order in the text need not follow the
        // expression, because values are matched by name.
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小巧想练字，她先写了numB个字，又写了numA个字，小巧已经写了answer个字?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小巧有numA本故事书，小亚比小巧多numB本，小亚有answer本?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小巧有numA粒糖，又买了numB粒，现在有answer粒?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numA", "小亚折了numA只纸鹤，小巧折的纸鹤数量是小亚的两倍，小巧折了answer只纸鹤?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "校园里有numA棵松树，柳树比它多numB棵，柳树有answer棵?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "一(1)班有numA个女生留长发，有numB个女生留短发，一(1)班一共有answer个女生?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "一(1)班为获奖学生颁奖，其中男同学有numB个，女同学有numA个，获奖人一共answer个?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "一根绳子减去numA米，还剩numB米，这个绳子原来长answer米?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numA", "一盒巧克力有numA块，两盒一共有answer块?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "一篮橘子numA元钱，一篮苹果numB元钱，买这两篮水果共花answer钱?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "一支钢笔numA元钱，买两支钢笔一共要付answer钱?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "有numA只小鸡在草地上做游戏，后又跑来了numB只小鸡，现在草地上共有answer只小鸡?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "幼儿园里停有numA辆校车，开走了numB辆，还剩answer辆？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "鱼缸里有numA条红金鱼，numB条黑金鱼，一共有answer条金鱼？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "原来有numA只猴子，又跑来了numB只，现在有answer只?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "原来有numA只蜜蜂，飞来了numB只，现在有answer只蜜蜂?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB+numB", "书架上有一些书,第一层有numA本，第二层有numB本，第三层和第一层同样多，书架上一共有answer本书？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB+numB", "小胖的铅笔盒里有numA支铅笔、numB支水笔，钢笔的支数和水笔一样多，铅笔盒里共有answer支笔？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB+numB", "小亚有numA本故事书，numB本童话书，科技书和童话书同样多，她三种书一共有answer本?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB+numC", "盒子里有numA只白粉笔，李老师放了numB只黄色粉笔，张老师又放了numC只蓝色粉笔，现在盒子里一共有answer只粉笔？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB+numC", "操场上原来有numA个女同学，又来了numB个男生和numC个女生，现在操场上有answer个同学？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB+numC", "有numA只小鸡在草地上做游戏，从左面走来了numB只小鸡，从右面又跑来了numC只小鸡，现在草地上有answer只小鸡？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB+numC", "桌上有numA只橙子，东东放上了numB颗草莓，西西又放了numC颗苹果，现在桌上一共有answer个水果?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB-numC", "草地上有numA只羊在吃草，又来了numB只羊，然后有numC只羊跑走了，现在还有answer只羊?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB-numC", "公交车上有numA个人，到站后上来了numB个人，又下去了numC个人，现在有answer个人在车上？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB-numC", "树上原来有numA只小鸟，飞来了numB只，又飞走了numC只，现在有answer只小鸟在树上?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB-numC", "西西有numA个气球，东东又送她numB个气球，西西放飞了numC个气球，现在还剩answer个气球？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB-numC", "小巧有numA颗糖果，妈妈又给她numB颗糖果，小巧吃了numC颗，她还有answer颗糖？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "爸爸给小胖买了numA支铅笔，小胖用掉了numB支，还剩answer支?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "冰箱里有numA听可乐，小胖喝了numB听后，还剩answer听?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "草地上原来有numA只小兔在玩耍，现在有numB只回家了，草地上还有answer只小兔?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "厂房里有numA箱皮鞋，运走后一些后，还剩下numB箱，运走了answer箱皮鞋?"));
        // The text names numB first, but numA is still the total after boarding. The answer is
        // non-negative only when numA >= numB. For example, numA = 9 and numB = 4 gives 5.
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "车上有numB个老人，又上来一些，现在有numA个老人，又上来answer个老人？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "车上原来有numB个乘客，上来一些乘客后，现在车上有numA个乘客，上来了answer个乘客?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "宠物店里有numA只小狗，卖掉numB只，宠物店里还剩answer只小狗？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "宠物店里有numB只小泰迪狗，狗妈妈又生了一窝后，现在有numA只，狗妈妈又生了answer只小狗?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "二(一)班共有numA人参加了数学思维班，其中numB人是男生，女生有answer人?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "公鸡和母鸡一共有numA只，其中公鸡有numB只，母鸡有answer只?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "公交车到站后,上来了numB个人，现在车上有numA个人，原来车上有answer个人?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "公园里有numA个小朋友玩捉迷藏游戏，已经捉住了numB人，还剩下answer人没捉住?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "公园里有numA只鸽子，飞走了numB只，还剩answer只?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "公园里有numA只鸽子，又飞走了numB只，还剩answer只?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "河边有numB只鸭，又游来一些后，现在有numA只鸭，游来answer只鸭?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "河里有numA条鱼，游走一些后，还剩下numB条鱼，游走了answer条?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "盒子里和盒子外一共有numA支铅笔，盒子里有numB支铅笔，盒子外有answer支?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "红花和黄花共有numA朵，其中黄花有numB朵，红花有answer朵?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "红花和黄花一共numA朵，其中黄花numB朵，红花有answer朵?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "花园里有numA只蝴蝶，飞走numB只，现在有answer只?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "李大爷养了numA只鸽子，飞走了一些后，现在还有numB只，飞走了answer只鸽子？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "妈妈买来numA个苹果，吃掉了numB个苹果，还剩answer个?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "妈妈买了numA个面包，吃了一些后，还剩下numB个，吃了answer个面包?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "妈妈买了numA瓶酸奶，小巧喝掉了numB瓶，还剩answer瓶？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "汽车上有numB个儿童，又上来一些，现在有numA个儿童，上来了answer个儿童?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "汽车上原来有numA名儿童，到站后下去了numB名，现在车上有answer名儿童?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "商店里有numA台冰箱，卖掉一些后，现在有numB台，卖掉了answer台?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "树上有numA只鸟，飞走了numB只，还剩answer只？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "树上有numA只小鸟，飞走了一些后还剩下numB只，飞走了answer只?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "树上有numB只鸟，又飞来了一些，现在有numA只，飞来了answer只?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "停车场有numA辆车，开走了numB辆，还剩下answer辆？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "停车场有numA辆车，开走了一些后，还有numB辆，开走了answer辆车?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "停车场有numA辆卡车，开走numB辆，现在有answer辆?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "同学们要种numA棵树，已经种了numB棵，还要种answer棵?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "同学们要种numA棵树，已经种了numB颗，还要种answer棵?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "王老师原来有numA个五角星，奖励给小朋友numB个，现在还剩下answer个？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "小丁丁买了numA个苹果，送给奶奶numB个，现在小丁丁有answer个苹果?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "小丁丁要做numA面彩旗，已经做好了numB面，还要做answer面?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "小丁丁有numA粒糖，送给小胖一些后，还剩下numB粒，送给小胖answer粒?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "小猫钓了numA条鱼，吃了一些后还有numB条，小猫吃了answer条鱼?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "小明买了numA支铅笔，送给小胖numB支，还剩下answer支?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "小明要做numA朵小红花，已经做了numB朵，还要做answer朵？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "小明已经做了numB道题，一共要做numA道题，还要做answer道题?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "小明有numA本故事书，借给小红后，自己还有numB本，小明借给小红answer本?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "小胖家买了numA只茄子，吃掉了numB个，现在还剩下answer个？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "小胖买了numA个气球，飞走了numB个，还剩下answer个?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "小胖养了numA条鱼，送给方方一些后，还剩下numB条，送给方方answer条鱼?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "小胖有numA本课外书，小丁丁有numB本课外书，小丁丁比小胖多answer本书?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "小胖有numA只皮球，其中白皮球有numB只，剩下的全是花皮球，花皮球有answer只?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "小巧养了numA只兔子，其中numB只是灰色的，其余为白色的，白色的有answer只？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "小巧有numA支铅笔，送给小丁丁numB支，还剩answer支?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "小巧有numB块糖，小胖又给了她一些，她就有numA块了，小胖给了她answer块?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "小亚做了numA朵红花，小巧做了numB朵红花，小亚比小巧多做了answer朵红花?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "校车上有numB个学生，又上来了一些，现在有numA个，上来了answer个?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "学校里有numA个篮球，借给二年级numB个，还剩answer个?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "学校里有足球和篮球一共numA个，其中足球有numB个，篮球有answer个?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "有numA个小朋友在划船，走了numB个小朋友后，还有answer个小朋友在划船?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "有numA个小朋友在跳绳，女生有numB人，男生有answer人?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "鱼缸里原来有numB条金鱼，又放进去一些，现在有numA条，放进去answer条?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "原来有numA只羊，卖掉了numB只，还剩下answer只?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "院子里有numA只母鸡，numB只公鸡，母鸡比公鸡多answer只?一共有"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB", "植树节到了,李老师种了numB颗白玉兰后，现在校园里有numA棵白玉兰，原来有answer棵白玉兰?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB+numC", "操场上有numA个同学在做游戏，走掉了numB个同学，又走来了numC个同学，现在操场上有answer个同学?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB+numC", "车上有numA个人，到站后下去了numB人，又上来了numC人，现在车上有answer个人？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB+numC", "车上原来有numA个人，先下去了numB个人，又上来了numC个人，现在有answer个人?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB+numC", "大客车上有numA个同学，先有numB个下车，后来又上来numC个，现在车上有answer个同学?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB+numC", "飞机场上有numA架飞机，飞走了numB架，又飞来了numC架飞机，现在一共有answer架飞机?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB+numC", "飞机场上原来停了numA架飞机，飞走了numB架，又飞来了numC架，现在有answer架?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB+numC", "商店里有numA箱可乐，卖出numB箱后，又运来了numC箱，现在有answer箱?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB+numC", "树上原来有numA只鸟，飞走了numB只，又飞来了numC只，现在树上有answer只鸟?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB+numC", "停车场上有numA辆车，开走了numB辆，又开来了numC辆，现在停车场上有answer辆?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB+numC", "小胖养了numA条金鱼，死了numB条，妈妈又买来了numC条，现在有answer条金鱼?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB-numC", "“六一”儿童节,小巧做了numA朵小红花送给幼儿园的小朋友，她先送出了numB朵，又送出了numC朵，现在还剩下answer朵？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB-numC", "共有气球numA个，其中numB个是蓝色的，numC个是红色的，剩下的是黄色的，黄色气球有answer个?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB-numC", "篮子里有numA个鸡蛋，奶奶先煮了numB个鸡蛋，又煮了numC个，现在篮子里还剩answer个鸡蛋？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB-numC", "盘子里原有numA块蛋糕，吃了numB块，送给别人numC块，还剩下answer块?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB-numC", "树上有numA只小鸟，飞走了numB只，又飞走了numC只，现在树上还有answer只小鸟?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB-numC", "桌上有numA只苹果，小朋友吃了numB只，又给爸爸numC只，现在桌上有answer只?"));
        // The text ends with U+2002 (en space). String.trim() does not remove it, because trim
        // only strips characters up to U+0020.
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numA+numC", "小青带来numA节废电池，小云比小青多带numC节，他们一共带来answer节废电池?\u2002"));
        // The text also ends with U+2002, which trim() leaves in place.
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB", "小明看一本书，看了numA页，还有numB页没看，这本书一共有answer页?\u2002"));
        // Divides by numB, so numB must not be 0. A whole number of bags needs numA to be a
        // multiple of numB. For example, numA = 24 and numB = 6 gives 4.
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA/numB", "水果店卖出了numA个苹果，numB个苹果装一袋，一共卖了answer袋苹果？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA*numB", "同学们排队做操，站了numA行，每行numB人，一共answer人？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA*numB", "老师们去植物园种树，一共去了numA人，每人种了numB棵树，一共种了answer棵树？"));
        // The text gives the price as numC and the count as numB. Multiplication is commutative,
        // so numB*numC still equals the cost. For example, numA = 20, numB = 3 and numC = 5 gives
        // 20 - 15 = 5 yuan of change. The change is non-negative only when numA >= numB*numC.
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB*numC", "苗苗带了numA元钱，每本书numC元，她买了numB本书，应找回answer元？"));
        // For example, numA = 4 pupils with numB = 3 pencils each, plus numC = 2, gives 4*3 + 2 =
        // 14.
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA*numB+numC", "有numA个同学每人都有numB支铅笔，小丽有numC支，他们一共有answer支铅笔？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA*numB", "小朋友们在游乐园玩碰碰车，每辆车可以坐numA个人，numB辆车可以坐answer人？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA*numB", "同学们在操场上跳绳，每numA个人一组，分成了numB组，一共有answer人在跳绳？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA*numB", "小松鼠摘松果，每个筐里放了numA个松果，一共放了numB筐，小松鼠一共摘了answer个松果？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA*numB", "有numA个盘子，每个盘子放numB个苹果，一共需要放answer个苹果？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA*numB", "一件衣服需要numA粒扣子，numB件衣服要answer粒扣子？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA*numB", "同学们参加合唱比赛，每排站了numA名同学，总共站了numB排，问一共有answer名同学参加比赛？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA*numB", "苗苗一家numA个人去公园去玩，一张门票是numB元，他们一共花了answer元门票钱？"));
        // This is the only template typed RMB rather than PURE_NUMBER. Its amounts are in 角. For
        // example, numA = 5 and numB = 3 gives 15 角.
        add(new ProblemItem(ItemCatalog.NumberType.RMB, 0, "numA*numB", "一块橡皮numA角，苗苗买了numB块橡皮，一共花了answer角钱？"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA*numB", "幼儿园的小朋友们吃水果，每个小朋友吃了numA个草莓，numB个小朋友吃了answer个草莓？"));
        // Each double chair seats two. For example, numA = 3 single chairs and numB = 4 double
        // chairs gives 3 + 4*2 = 11.
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB*2", "会议室里有单人椅numA把，双人椅有numB把，一共能坐answer人？"));
        // numA sofas of numB seats each plus numC single sofas. For example, 2, 3 and 4 gives 2*3
        // + 4 = 10.
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA*numB+numC", "会议室里有numA张numB人沙发和numC张单人沙发，此会议室一共可以坐answer人?"));
        // The text puts numC chairs of numB seats first and the numA single chairs last. The
        // expression still adds numA to numB*numC. For example, numA = 5, numB = 4 and numC = 3
        // gives 5 + 12 = 17.
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA+numB*numC", "礼堂里有numC张numB人椅子和numA张单人椅子，一共可以有answer人一起开会?"));
        // Folding in half twice gives 4 equal segments. For example, numA = 3 metres per segment
        // gives 12.
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "4*numA", "一根绳子对折再对折，每段是numA米，这根绳子长answer米?"));
        // Each pupil gets three sheets, one of each colour. For example, numA = 6 gives 18.
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "3*numA", "美术课上老师给numA个同学发彩纸，每人拿到蓝色、红色和黄色的纸各一张，老师一共发了answer张彩纸?"));
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA*numB*2", "一根绳子对折numB次，每段是numA米，这根绳子长answer米?"));
        // The cloth left is non-negative only when numA >= numB*numC. For example, numA = 20, numB
        // = 3 and numC = 4 gives 8.
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA-numB*numC", "一块布numA米，每次剪numB米，剪了numC次，还剩answer米?"));
        // Cutting a log into numA pieces takes numA - 1 cuts. For example, numA = 5 pieces at numB
        // = 3 minutes per cut gives 4*3 = 12. numA = 1 gives 0.
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "(numA-1)*numB", "把一根木头锯成numA段，每锯一次需要numB分钟，一共要answer分钟?"));
        // The expression uses the token numC_s while the text uses numC. Any substitution has to
        // treat the two tokens as they stand.
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA*numB+numC_s", "奶奶买糖，numA块numA块的数还余numC块，numB块numB块的数还余numC块，奶奶最少买了answer块糖?"));
        // The result is non-negative only when numC <= numA*numB. For example, numA = 3 boxes of
        // numB = 10 with numC = 12 sold gives 18.
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 0, "numA*numB-numC", "商店有numA盒钢笔，每盒numB只，卖了numC只，还剩answer只钢笔?"));

        // Difficulty-1 templates follow. Their expression holds two comma-separated terms, a
        // product and numC, instead of one value, and the question asks yes or no. For example,
        // numA = 4 people per room, numB = 5 rooms and numC = 18 people gives capacity 20 against
        // 18 people.
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 1, "numA*numB,numC", "每间房住numA人，numC人住numB间房够吗?"));
        // The product numA*numB is the pages read by the due date, compared against the numC pages
        // of the book. For example, 10 days at 15 pages a day covers 150 pages, which is short of
        // a 160-page book.
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 1, "numA*numB,numC", "小芳借了一本numC页的书，借期是numA天，她计划每天看numB页，她能按期看完吗?"));
        // numB boats of numA seats each, set against numC people. For example, 6 boats of 4 seats
        // gives 24 seats, which is enough for 20 people.
        add(new ProblemItem(ItemCatalog.NumberType.PURE_NUMBER, 1, "numA*numB,numC", "去公园划船，一共有numB艘船，每艘船可坐numA人，一共有numC人，这些船够坐吗?"));
    }};
}
